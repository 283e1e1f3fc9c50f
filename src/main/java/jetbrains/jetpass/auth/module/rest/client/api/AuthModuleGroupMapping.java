package jetbrains.jetpass.auth.module.rest.client.api;

import jetbrains.jetpass.api.authority.UserGroup;

/**
 * Maps a group name of the external auth service to a local user group.
 */
public interface AuthModuleGroupMapping {
  String getExternalGroupName();

  /**
   * The DTO form returns null when no local group is set.
   */
  UserGroup getGroup();
}
