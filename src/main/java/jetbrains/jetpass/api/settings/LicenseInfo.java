package jetbrains.jetpass.api.settings;

import java.util.Calendar;

import org.jetbrains.annotations.Nullable;

/**
 * What a license key grants: product, type, versions, user count and dates.
 */
public interface LicenseInfo {

  @Nullable
  String getProduct();

  @Nullable
  String getLicenseType();

  @Nullable
  Integer getMajorVersion();

  @Nullable
  Integer getMinorVersion();

  @Nullable
  Integer getBuildNumber();

  /**
   * Number of users the license grants.
   */
  @Nullable
  Integer getUserCount();

  /**
   * End of the license itself, distinct from getFreeUpdateEnd, the end of free updates.
   */
  @Nullable
  Calendar getExpirationDate();

  @Nullable
  Calendar getFreeUpdateEnd();

  @Nullable
  Boolean isHosted();

  @Nullable
  Boolean isGuestBanForbidden();

  /**
   * Why the license is not valid, or null when it is.
   */
  @Nullable
  String getInvalidityReason();
}
