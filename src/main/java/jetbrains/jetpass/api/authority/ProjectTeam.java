package jetbrains.jetpass.api.authority;

import jetbrains.jetpass.api.security.Project;

/**
 * The team of a project: the users and groups that are members of it.
 */
public interface ProjectTeam extends AuthorityHolder {

  Project getProject();

  /**
   * Users of these groups count toward getUsers() but not toward getOwnUsers().
   */
  Iterable<? extends UserGroup> getGroups();

  /**
   * Users added to the team itself.
   */
  Iterable<? extends User> getOwnUsers();

  /**
   * Own users plus the users of the team's groups.
   */
  Iterable<? extends User> getUsers();

  Integer getUserCount();
}
