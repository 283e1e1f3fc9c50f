package jetbrains.jetpass.api.settings;

import org.jetbrains.annotations.Nullable;

/**
 * A locale the server offers, such as "en_US" with its language and region.
 */
public interface Locale {

  /**
   * A full name such as "en_US"; getLanguage and getRegion give its parts.
   */
  @Nullable
  String getName();

  @Nullable
  String getLanguage();

  @Nullable
  String getRegion();
}
