package jetbrains.jetpass.api.security;

import java.util.Calendar;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.authority.ProjectTeam;
import jetbrains.jetpass.api.authority.User;

/**
 * A project: the scope in which roles are granted and resources live.
 */
public interface Project extends NamedItem {

  String getKey();

  Boolean isArchived();

  String getDescription();

  Calendar getCreationTime();

  String getIconUrl();

  /**
   * Icon content, separate from getIconUrl.
   */
  String getIcon();

  Boolean isDefaultIcon();

  Iterable<? extends Resource> getResources();

  Iterable<? extends ProjectRole> getProjectRoles();

  /**
   * Unlike getProjectRoles, this list also carries roles that reach the project transitively.
   */
  Iterable<? extends ProjectRole> getTransitiveProjectRoles();

  /**
   * Whether the current user marked this project as a favorite.
   */
  Boolean isMyFavorite();

  /**
   * The team whose membership gives roles marked isTeamMember in ProjectRole.
   */
  ProjectTeam getTeam();

  User getOwner();

  /**
   * True for the single global project.
   */
  Boolean isGlobal();

  /**
   * Dashboard as JSON text.
   */
  String getDashboard();
}
