/*
 * Base data holder for the authority types in this package (ServiceImpl, UserGroupImpl and
 * UserImpl extend it). It adds three role lists to NamedItemImpl, each a plain field whose getter
 * and setter store and return the same list reference, null until set.
 */
package jetbrains.jetpass.pojo.api.authority;

import java.util.List;

import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.api.security.access.SourcedProjectRole;
import jetbrains.jetpass.pojo.api.NamedItemImpl;

/**
 * AuthorityHolder implementation.
 */
public class AuthorityHolderImpl extends NamedItemImpl implements AuthorityHolder {

  private List<ProjectRole> projectRoles;
  /**
   * Stored separately from projectRoles; nothing here derives one list from the other, so whoever
   * fills the object sets each one.
   */
  private List<ProjectRole> transitiveProjectRoles;
  private List<SourcedProjectRole> sourcedProjectRoles;

  @Override
  public List<ProjectRole> getProjectRoles() {
    return projectRoles;
  }

  public void setProjectRoles(List<ProjectRole> value) {
    projectRoles = value;
  }

  @Override
  public List<ProjectRole> getTransitiveProjectRoles() {
    return transitiveProjectRoles;
  }

  public void setTransitiveProjectRoles(List<ProjectRole> value) {
    transitiveProjectRoles = value;
  }

  @Override
  public List<SourcedProjectRole> getSourcedProjectRoles() {
    return sourcedProjectRoles;
  }

  /**
   * The parameter has the same name as the field, so the assignment needs this; without it the
   * value would be written back to the parameter and the field would stay null.
   */
  public void setSourcedProjectRoles(List<SourcedProjectRole> sourcedProjectRoles) {
    this.sourcedProjectRoles = sourcedProjectRoles;
  }
}
