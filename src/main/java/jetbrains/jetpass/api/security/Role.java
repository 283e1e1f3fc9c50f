/*
 * Read-only role view; a ProjectRole pairs a Role with a project and an owner.
 */
package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.NamedItem;

/**
 * A named set of permissions.
 */
public interface Role extends NamedItem {

  String getKey();

  String getDescription();

  Iterable<? extends Permission> getPermissions();

  @Deprecated
  Boolean isTeamRole();
}
