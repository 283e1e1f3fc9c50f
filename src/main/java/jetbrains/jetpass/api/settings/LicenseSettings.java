package jetbrains.jetpass.api.settings;

import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;

import org.jetbrains.annotations.Nullable;

/**
 * A license of a service: its key, the users it is granted to and the groups whose new members get
 * it.
 */
public interface LicenseSettings extends Settings {

  @Nullable
  String getLicenseKey();

  @Nullable
  String getLicenseName();

  @Nullable
  Service getService();

  @Nullable
  Iterable<? extends User> getUsers();

  /**
   * Groups whose new members get this license.
   */
  @Nullable
  Iterable<? extends UserGroup> getAutoJoinGroups();

  /**
   * What getLicenseKey grants.
   */
  @Nullable
  LicenseInfo getLicenseInfo();

  @Nullable
  Integer getAvailableLicenses();
}
