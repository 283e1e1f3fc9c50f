package jetbrains.jetpass.api.settings;

import org.jetbrains.annotations.Nullable;

/**
 * Settings of login throttling: how many failures a key may have before it cools down.
 */
public interface ThrottlingSettings extends Settings {

  @Nullable
  Boolean isEnabled();

  @Nullable
  Iterable<String> getWhiteList();

  @Nullable
  Integer getMaxTrackingKeys();

  /**
   * Failures a key may have before it cools down.
   */
  @Nullable
  Integer getMaxFailuresPerKey();

  @Nullable
  Integer getCooldownValue();

  @Nullable
  Integer getCooldownPeriodSec();
}
