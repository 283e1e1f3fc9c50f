/*
 * Declares storage operations for services on top of the generic named, mutable and
 * authority-holder DAO contracts. Resources, permissions and default roles are added to or removed
 * from a service identified by its id, and each add returns an item. Untrusted redirect URIs are
 * added, rejected or accepted on a Service object instead of an id.
 */
package jetbrains.jetpass.dao.api;

import jetbrains.jetpass.api.HeaderItem;
import jetbrains.jetpass.api.Service;
import jetbrains.jetpass.api.UntrustedRedirectURI;
import jetbrains.jetpass.api.authority.AuthorityHolder;
import jetbrains.jetpass.api.authority.UserGroup;
import jetbrains.jetpass.api.security.Permission;
import jetbrains.jetpass.api.security.Resource;
import jetbrains.jetpass.api.security.Role;
import jetbrains.jetpass.dao.api.authority.AuthorityHolderDAO;
import jetbrains.jetpass.sequence.Sequence;

import org.jetbrains.annotations.NotNull;

public interface ServiceDAO extends NamedDAO<Service>, MutableDAO<Service>, AuthorityHolderDAO<Service> {

  Resource addResource(String serviceId, Resource resource) throws DataAccessException;

  void removeResource(String serviceId, String resourceId) throws DataAccessException;

  Permission addPermission(String serviceId, Permission permission) throws DataAccessException;

  void removePermission(String serviceId, String permissionId) throws DataAccessException;

  Role addDefaultRole(String serviceId, Role role) throws DataAccessException;

  void removeDefaultRole(String serviceId, String roleId) throws DataAccessException;

  /**
   * This method and its removal counterpart are marked deprecated, so new code should not rely on
   * them.
   */
  @Deprecated
  UserGroup addHeaderVisibleGroup(String serviceId, String groupId) throws DataAccessException;

  @Deprecated
  void removeHeaderVisibleGroup(String serviceId, String groupId) throws DataAccessException;

  /**
   * Unlike the other methods here, the viewer methods declare non-null arguments, and the add
   * returns a non-null authority holder.
   */
  @NotNull
  AuthorityHolder addServiceViewer(@NotNull final String serviceId, @NotNull final AuthorityHolder viewer) throws DataAccessException;

  void removeServiceViewer(@NotNull final String serviceId, @NotNull final AuthorityHolder viewer) throws DataAccessException;

  Sequence<HeaderItem> getHeaderItems() throws DataAccessException;

  /**
   * These three methods take the Service object rather than its id. Unlike the others, they
   * declare no DataAccessException.
   */
  UntrustedRedirectURI addUntrustedRedirectURI(final Service service, final UntrustedRedirectURI uri);

  void rejectUntrustedRedirectURI(final Service service, final UntrustedRedirectURI uri);

  void acceptUntrustedRedirectURI(final Service service, final UntrustedRedirectURI uri);
}
