package jetbrains.jetpass.api.dashboard;

import jetbrains.jetpass.api.authority.ProjectTeam;

import org.jetbrains.annotations.Nullable;

/**
 * Access to a dashboard granted to the team of a project.
 */
public interface ProjectTeamDashboardPermission extends DashboardPermission {

  /**
   * The team whose members get the access from getPermission.
   */
  @Nullable
  ProjectTeam getProjectTeam();
}
