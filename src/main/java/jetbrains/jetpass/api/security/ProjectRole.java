package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.IdItem;
import jetbrains.jetpass.api.authority.AuthorityHolder;

/**
 * A role granted to an owner (user, group, team or service) in a project.
 */
public interface ProjectRole extends IdItem {

  Role getRole();

  Project getProject();

  /**
   * A user, group, team or service; check the runtime type before use.
   */
  AuthorityHolder getOwner();

  /**
   * True when the role comes with the owner's membership in the project team.
   */
  Boolean isTeamMember();
}
