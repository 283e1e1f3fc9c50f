package jetbrains.jetpass.dao.api.security;

import jetbrains.jetpass.api.authority.User;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.security.Team;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;
import jetbrains.jetpass.sequence.Sequence;

import org.jetbrains.annotations.NotNull;

/**
 * Projects can be archived; only the boolean overload of getAllItems lets the caller choose
 * whether archived ones are included.
 */
public interface ProjectDAO extends MutableDAO<Project>, NamedDAO<Project> {
  /**
   * Narrows the inherited getAllItems to a non-null Sequence of projects.
   */
  @Override
  @NotNull
  public Sequence<Project> getAllItems();

  @NotNull
  public Sequence<Project> getAllItems(boolean includeArchived);

  /**
   * The global project is fetched separately, not by id.
   */
  public Project getGlobal();

  /**
   * Registers {@code Resource} with given {@code resourceId} in the specified project {@code projectId}
   *
   * @param projectId  specifies which project this resource belongs to
   * @param resourceId specifies which resource to add to the project
   * @throws DataAccessException if something goes wrong
   */
  void addResource(String projectId, String resourceId) throws DataAccessException;

  /**
   * Unregisters {@code Resource} with given {@code resourceId} from the specified project {@code projectId}
   *
   * @param projectId  specifies which project this resource belongs to
   * @param resourceId specifies which resource to remove from the project
   * @throws DataAccessException if something goes wrong
   */
  void removeResource(String projectId, String resourceId) throws DataAccessException;

  /**
   * Name comes before key here, the reverse of UserGroupDAO.merge, so keep argument order in mind
   * when calling it.
   */
  Project merge(Iterable<Project> sources, String name, String key, String description,
                Boolean archived, User owner) throws DataAccessException;

  /**
   * Kept for old callers; the message says it now returns one entry per project role, listing the
   * team members who hold it.
   */
  @kotlin.Deprecated(message = "Team entity is deprecated in favor of the ProjectTeam. This method now returns all roles of the project with team members that hold it")
  Sequence<Team> getTeams(String projectId) throws DataAccessException;

  @kotlin.Deprecated(message = "Use project.team.users instead")
  Team getWholeTeam(String projectId) throws DataAccessException;

  @kotlin.Deprecated(message = "Team entity is deprecated in favor of the ProjectTeam. This method now returns all team members that hold the role in the project")
  Team getTeam(String projectId, String roleId) throws DataAccessException;

  /**
   * Per the message, this now adds the members to the project team and grants them the given role.
   */
  @kotlin.Deprecated(message = "Use userGroupDAO#addUser or userGroupDAO#addSubGroup with the project's team instead. This method now adds members to the project team and grant them the specified role in the project.")
  Team addTeam(String projectId, Team newTeam) throws DataAccessException;
}
