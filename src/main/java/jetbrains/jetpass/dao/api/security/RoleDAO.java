package jetbrains.jetpass.dao.api.security;

import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.dao.api.DataAccessException;
import jetbrains.jetpass.dao.api.MutableDAO;
import jetbrains.jetpass.dao.api.NamedDAO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Roles and the permissions they grant.
 */
public interface RoleDAO extends NamedDAO<Role>, MutableDAO<Role> {

  /**
   * @deprecated use addPermission(role, permission) instead
   */
  @Deprecated
  void addPermission(String roleId, String permissionId) throws DataAccessException;

  /**
   * @deprecated use removePermission(role, permission) instead
   */
  @Deprecated
  void removePermission(String roleId, String permissionId) throws DataAccessException;

  /**
   * Takes items rather than ids, and returns the permission that was added.
   */
  Permission addPermission(@NotNull Role role, @NotNull Permission permission) throws DataAccessException;

  void removePermission(@NotNull Role role, @NotNull Permission permission) throws DataAccessException;

  /**
   * Sets the role's permissions of the service back to the service's defaults.
   */
  void resetPermissions(String roleId, String serviceId) throws DataAccessException;

  /**
   * Both of these work on all of the service's permissions at once, and take role and service ids.
   */
  void addServicePermissions(String roleId, String serviceId) throws DataAccessException;

  void removeServicePermissions(String roleId, String serviceId) throws DataAccessException;

  /**
   * Returns the resulting role; key, name and description may each be null.
   */
  Role merge(Iterable<Role> roles, @Nullable String key, @Nullable String name, @Nullable String description) throws DataAccessException;
}
