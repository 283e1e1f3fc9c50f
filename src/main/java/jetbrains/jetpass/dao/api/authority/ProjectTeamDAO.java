package jetbrains.jetpass.dao.api.authority;

import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;

import org.jetbrains.annotations.NotNull;

/**
 * Project teams: users and groups are included in a team by id, and groups can be absorbed into it.
 */
public interface ProjectTeamDAO extends NamedDAO<ProjectTeam>, MutableDAO<ProjectTeam>, AuthorityHolderDAO<ProjectTeam> {

  /**
   * Returns the group that was included; both ids must be non-null.
   */
  UserGroup includeGroup(@NotNull String teamId, @NotNull String groupId) throws DataAccessException;

  /**
   * Takes no keepUsers choice; the overload below lets the caller pick.
   */
  void removeGroup(@NotNull String teamId, @NotNull String groupId) throws DataAccessException;

  /**
   * With keepUsers, the users who came in through the group stay in the team.
   */
  void removeGroup(@NotNull String teamId, @NotNull String groupId, boolean keepUsers) throws DataAccessException;

  /**
   * Returns the user that was included.
   */
  User includeUser(@NotNull String teamId, @NotNull String userId) throws DataAccessException;

  void removeUser(@NotNull String teamId, @NotNull String userId) throws DataAccessException;

  /**
   * Returns the team after the groups are absorbed; the result is never null.
   */
  @NotNull
  ProjectTeam absorbGroups(@NotNull ProjectTeam team, boolean absorbMembers, @NotNull Iterable<UserGroup> groups) throws DataAccessException;
}
