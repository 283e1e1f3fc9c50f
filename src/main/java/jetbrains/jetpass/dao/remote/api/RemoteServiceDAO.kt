/*
 * Maps the service data-access interface onto a remote REST client, so each operation becomes a
 * call on ServiceClient or on a sub-client that it returns for one service id. The overrides
 * supply the fetch, create, update, delete, role and JSON hooks declared by
 * RemoteAuthHolderNamedMutableDAO. Resources, permissions and default roles are added through the
 * addChild helper, together with the matching DAO from remoteAPI. Viewer, header and redirect URI
 * calls run inside remoteRead or remoteWrite.
 */
package jetbrains.jetpass.dao.remote.api

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.HeaderItem
import jetbrains.jetpass.api.Service
import jetbrains.jetpass.api.UntrustedRedirectURI
import jetbrains.jetpass.api.authority.AuthorityHolder
import jetbrains.jetpass.api.authority.ProjectTeam
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.security.Permission
import jetbrains.jetpass.api.security.Resource
import jetbrains.jetpass.api.security.Role
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ServiceClient
import jetbrains.jetpass.dao.api.ServiceDAO
import jetbrains.jetpass.dao.api.permissionCache.PermissionQuery
import jetbrains.jetpass.dao.remote.api.util.addChild
import jetbrains.jetpass.dao.remote.api.util.removeLink
import jetbrains.jetpass.dao.remote.api.util.remoteRead
import jetbrains.jetpass.dao.remote.api.util.remoteWrite
import jetbrains.jetpass.rest.dto.PermissionJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.ProjectTeamJSON
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.UntrustedRedirectURIJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.sequence.Sequence
import jetbrains.jetpass.sequence.impl.ListSequence
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The partial given to the base class asks for the id and aliases, only the ids of project roles,
 * and default roles with their id, name, description and permissions.
 */
class RemoteServiceDAO(client: ServiceClient) : RemoteAuthHolderNamedMutableDAO<Service, ServiceJSON, Partial.Service>(
    Partial.service(
        Partial.Service.ID, Partial.Service.ALIASES(),
    Partial.Service.PROJECT_ROLES(Partial.ProjectRole.ID),
    Partial.Service.DEFAULT_ROLES(Partial.Role.ID, Partial.Role.NAME, Partial.Role.DESCRIPTION, Partial.Role.PERMISSIONS()))
), ServiceDAO {
  /**
   * Declared as var, and each method reads it at call time, so assigning a new client affects
   * every later call.
   */
  var client = client

  override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Service>): Page<ServiceJSON> {
    return client.getServicePage(filter, partial)
  }

  override fun fetchItem(id: String, partial: FieldPartial<Partial.Service>): ServiceJSON? {
    return client.getService(id, partial)
  }

  /**
   * Builds a partial that names a single field by its string name.
   */
  override fun createPartial(fieldName: String): FieldPartial<Partial.Service> {
    return Partial.service(Partial.Service(fieldName))
  }

  override fun doCreate(json: ServiceJSON, partial: FieldPartial<Partial.Service>): ServiceJSON {
    return client.createService(json, partial)
  }

  override fun doUpdate(id: String, change: ServiceJSON) {
    client.updateService(id, change)
  }

  /**
   * Only the id reaches deleteService; the successor argument is not passed to the client.
   */
  override fun doDelete(id: String, successor: String?) {
    client.deleteService(id)
  }

  /**
   * Role calls go through a sub-client scoped to the service id, so the same roleId under another
   * service is a separate target.
   */
  override fun doDeleteRole(id: String, roleId: String) {
    client.getProjectRolesClient(id).removeProjectRole(roleId)
  }

  override fun doCreateRole(id: String, roleJSON: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>): ProjectRoleJSON {
    return client.getProjectRolesClient(id).addProjectRole(roleJSON, partial)
  }

  /**
   * Permission checks for this service come from the shared permission cache in remoteAPI, keyed
   * by the service id.
   */
  override fun getPermissionQuery(authHolderId: String): PermissionQuery = remoteAPI.permissionCache.service(authHolderId, true)
  override fun toJSON(item: Service): ServiceJSON = ServiceJSON.wrap(item)
  /**
   * The new JSON carries only the id and has every other field unset.
   */
  override fun newJSON(id: String): ServiceJSON = ServiceJSON().apply { this.id = id }

  // resources
  override fun addResource(serviceId: String, resource: Resource): Resource = addChild(this, serviceId, remoteAPI.resourceDAO, resource) { parentId, resourceJSON: ResourceJSON, idPartial ->
    client.getResourcesClient(parentId).addResource(resourceJSON, idPartial)
  }
  /**
   * Resource removal goes through removeLink with the resource DAO, while the client call only
   * drops the resource from this service's resources client.
   */
  override fun removeResource(serviceId: String, resourceId: String) = removeLink(this,serviceId, remoteAPI.resourceDAO, resourceId) { parentId, childId ->
    client.getResourcesClient(parentId).removeResource(childId)
  }

  // permissions
  override fun addPermission(serviceId: String, permission: Permission): Permission = addChild(this, serviceId , remoteAPI.permissionDAO, permission) { parentId, permissionJSON: PermissionJSON, idPartial ->
    client.getPermissionsClient(parentId).addPermission(permissionJSON, idPartial)
  }
  /**
   * Same pattern as resources, using the permission DAO and the permissions sub-client.
   */
  override fun removePermission(serviceId: String, permissionId: String) = removeLink(this, serviceId , remoteAPI.permissionDAO, permissionId) { parentId, childId ->
    client.getPermissionsClient(parentId).removePermission(childId)
  }

  // roles
  override fun addDefaultRole(serviceId: String, defaultRole: Role): Role = addChild(this, serviceId, remoteAPI.roleDAO, defaultRole,
    resolveResult = fun (resultRoleId: String) = getNotNull(serviceId).defaultRoles.first{ it.id == resultRoleId }) { parentId, roleJSON: RoleJSON, idPartial ->
    client.getDefaultRolesClient(parentId).addDefaultRole(roleJSON, idPartial)
  }

  /**
   * Calls the default roles client directly inside remoteWrite keyed by serviceId, rather than
   * going through removeLink as resources and permissions do.
   */
  override fun removeDefaultRole(serviceId: String, defaultRoleId: String) {
    remoteWrite(serviceId) {
      client.getDefaultRolesClient(serviceId ).removeDefaultRole(defaultRoleId) }
  }

  // viewers
  override fun addHeaderVisibleGroup(serviceId: String, groupId: String): UserGroup {
    // Loads the group through the group DAO first, so an unknown groupId fails in getNotNull
    // before any viewer request is sent.
    val groupJSON = UserGroupJSON(remoteAPI.userGroupDAO.getNotNull(groupId))
    // The cast throws ClassCastException if the value returned as AuthorityHolder is not a
    // UserGroup.
    return addServiceViewer(serviceId, groupJSON) as UserGroup
  }

  override fun removeHeaderVisibleGroup(serviceId: String, groupId: String) {
    removeServiceViewer(serviceId, groupId)
  }

  override fun addServiceViewer(serviceId: String, authorityHolder: AuthorityHolder): AuthorityHolder {
    // Only the id is copied into a fresh JSON object, and holders that are neither teams nor
    // groups are rejected before any remote call.
    val json = when (authorityHolder){
      is ProjectTeam -> ProjectTeamJSON().also { it.id = authorityHolder.id }
      is UserGroup -> UserGroupJSON().also { it.id = authorityHolder.id }
      else -> throw UnsupportedOperationException("Authority holders of type ${authorityHolder.javaClass} are not supported. Use groups or teams.")
    }
    // The response is limited to the holder's id and name.
    return remoteWrite {
      client.getViewersClient(serviceId).addViewer(json, Partial.authorityHolder(Partial.AuthorityHolder.ID, Partial.AuthorityHolder.NAME))
    }
  }

  /**
   * Shared by removeHeaderVisibleGroup and the public override, which reduce their arguments to an
   * id.
   */
  private fun removeServiceViewer(serviceId: String, authorityHolderId: String) {
    remoteWrite { client.getViewersClient(serviceId).removeViewer(authorityHolderId) }
  }

  override fun removeServiceViewer(serviceId: String, authorityHolder: AuthorityHolder) {
    removeServiceViewer(serviceId, authorityHolder.id)
  }

  override fun getHeaderItems(): Sequence<HeaderItem> {
    // Header items come back with id, name, home URL and icon URL, and the list is wrapped in a
    // ListSequence.
    return remoteRead {ListSequence(client.header(Partial.headerItem(Partial.HeaderItem.ID, Partial.HeaderItem.NAME, Partial.HeaderItem.HOME_URL, Partial.HeaderItem.ICON_URL)))}
  }

  // untrusted redirect URI accept / reject
  override fun acceptUntrustedRedirectURI(service: Service, untrustedRedirectURI: UntrustedRedirectURI) {
      // resolve maps the given service to its stored counterpart, and that id selects the
      // sub-client.
      val serviceId = resolve(service).id
      val redirectURI = untrustedRedirectURI.redirectURI
      // Accepts by the raw redirect URI string, not by an id.
      remoteWrite(serviceId) {client.getUntrustedRedirectUrisClient(serviceId).accept(redirectURI)
      }
    }

  override fun rejectUntrustedRedirectURI(service: Service, untrustedRedirectURI: UntrustedRedirectURI) {
    val serviceId = resolve(service).id
    val redirectURI = untrustedRedirectURI.redirectURI
    // Rejecting removes the untrusted entry matching the URI string.
    remoteWrite(serviceId) {
        client.getUntrustedRedirectUrisClient(serviceId).removeUntrustedRedirectURI(redirectURI)
    }
  }

  override fun addUntrustedRedirectURI(service: Service, untrustedRedirectURI: UntrustedRedirectURI): UntrustedRedirectURI {
    val serviceId = resolve(service).id
    // The whole untrusted URI is converted to JSON, and the response asks for the URI, the
    // tried-at time and the tried-from value.
    val json = UntrustedRedirectURIJSON(untrustedRedirectURI)
    return remoteWrite(serviceId) {
      client.getUntrustedRedirectUrisClient(serviceId ).addUntrustedRedirectURI(
        json, Partial.untrustedRedirectURI(
          Partial.UntrustedRedirectURI.REDIRECT_U_R_I,
          Partial.UntrustedRedirectURI.TRIED_AT, Partial.UntrustedRedirectURI.TRIED_FROM))
    }
  }
}
