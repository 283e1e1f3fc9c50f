package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.authority.User;

import org.jetbrains.annotations.Nullable;

/**
 * Access to a dashboard granted to one user.
 */
public interface UserDashboardPermission extends DashboardPermission {

  /**
   * The user who gets the access from getPermission.
   */
  @Nullable
  User getUser();
}
