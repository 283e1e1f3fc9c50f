package jetbrains.jetpass.api.authority;

import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.api.security.access.SourcedProjectRole;

/**
 * Anything that can hold project roles: users, groups, project teams and services.
 */
public interface AuthorityHolder extends NamedItem {

  /**
   * Roles granted to this holder directly.
   */
  Iterable<? extends ProjectRole> getProjectRoles();

  /**
   * Direct roles plus the roles inherited from groups and teams.
   */
  Iterable<? extends ProjectRole> getTransitiveProjectRoles();

  /**
   * Transitive roles, each with the sources it is granted through.
   */
  Iterable<? extends SourcedProjectRole> getSourcedProjectRoles();
}
