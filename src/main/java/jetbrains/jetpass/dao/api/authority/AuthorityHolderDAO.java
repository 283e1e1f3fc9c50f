/*
 * Declares the role and permission operations shared by data-access objects of authority holders,
 * each holder addressed by its string id. UserDAO and UserGroupDAO bind the type parameter to User
 * and UserGroup.
 */
package jetbrains.jetpass.dao.api.authority;

import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.api.security.Project;
import jetbrains.jetpass.api.security.ProjectRole;
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.dao.api.DataAccessException;

import org.jetbrains.annotations.Nullable;

public interface AuthorityHolderDAO<T extends AuthorityHolder> {
  ProjectRole addRole(String authorityHolderId, ProjectRole projectRole) throws DataAccessException;
  void removeRole(String authorityHolderId, String role) throws DataAccessException;

  /**
   * Both the permission and the resource may be null, so implementations must accept null for
   * either. The overload below takes a Project in place of a Resource.
   */
  boolean hasPermission(String authorityHolderId, @Nullable Permission permission, @Nullable Resource resource);

  boolean hasPermission(String authorityHolderId, @Nullable Permission permission, @Nullable Project project);
}
