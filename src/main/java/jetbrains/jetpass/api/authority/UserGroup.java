package jetbrains.jetpass.api.authority;

import jetbrains.jetpass.api.security.Project;

/**
 * A group of users; groups form a tree under the root group and may belong to a project.
 */
public interface UserGroup extends AuthorityHolder {

  String getDescription();

  String getIconUrl();

  /**
   * New users join the group automatically.
   */
  Boolean isAutoJoin();

  /**
   * true for the group that holds every user.
   */
  Boolean isAllUsers();

  /**
   * The parent in the group tree under the root group.
   */
  UserGroup getParent();

  Iterable<? extends UserGroup> getSubgroups();

  Iterable<? extends ProjectTeam> getTeams();

  /**
   * Users that are members of this group itself.
   */
  Iterable<? extends User> getOwnUsers();

  /**
   * Own users plus the users of the subgroups.
   */
  Iterable<? extends User> getUsers();

  Integer getUserCount();

  /**
   * The project the group belongs to, if it belongs to one.
   */
  Project getProject();
}
