package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.IdItem;

import org.jetbrains.annotations.Nullable;

/**
 * Access to a dashboard granted to someone; the subtypes name who.
 */
public interface DashboardPermission extends IdItem {

  /**
   * The access granted, such as read or update.
   */
  @Nullable
  String getPermission();
}
