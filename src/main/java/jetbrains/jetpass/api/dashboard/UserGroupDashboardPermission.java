package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.authority.UserGroup;

import org.jetbrains.annotations.Nullable;

/**
 * Access to a dashboard granted to the members of a user group.
 */
public interface UserGroupDashboardPermission extends DashboardPermission {

  /**
   * The group whose members get the access from getPermission.
   */
  @Nullable
  UserGroup getUserGroup();
}
