/*
 * Exposes roles over a remote REST client, with RoleClient calls filling the fetch, create, update
 * and delete hooks of the inherited RemoteNamedMutableDAO. Methods that change permissions share
 * one path: first confirm that the role and the permission or service exist, then call the client,
 * and turn any WebApplicationException into the DAO's exception through wrapClientException.
 * remoteAPI.syncNow() runs only after the remote call returns without throwing, and any result is
 * read back after that.
 */
package jetbrains.jetpass.dao.remote.api.security

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.security.Permission
import jetbrains.jetpass.api.security.Role
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.RoleClient
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.api.ItemNotFoundException
import jetbrains.jetpass.dao.api.security.RoleDAO
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.dao.remote.api.util.IdRemoteRelationEnd
import jetbrains.jetpass.dao.remote.api.util.ItemRemoteRelationEnd
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The default partial passed to the superclass asks for the role's ID, its aliases, and its
 * permissions reduced to their ID.
 */
class RemoteRoleDAO(val client: RoleClient)
    : RemoteNamedMutableDAO<Role, RoleJSON, Partial.Role>(
    Partial.role(
        Partial.Role.ID, Partial.Role.ALIASES(), Partial.Role.PERMISSIONS(Partial.Permission.ID))),
    RoleDAO {

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Role>): Page<RoleJSON> {
        return client.getRolePage(filter, partial)
    }

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Role>): RoleJSON? {
        return client.getRole(id, partial)
    }

    /**
     * Builds a partial that selects one named field; the methods below pass "id" so that only
     * identifiers come back.
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.Role> {
        return Partial.role(Partial.Role(fieldName))
    }

    override fun doCreate(json: RoleJSON, partial: FieldPartial<Partial.Role>): RoleJSON {
        return client.createRole(json, partial)
    }

    override fun doUpdate(id: String, change: RoleJSON) {
        client.updateRole(id, change)
    }

    /**
     * The successor id is handed to the client unchanged and may be null.
     */
    override fun doDelete(id: String, successor: String?) {
        client.deleteRole(id, successor)
    }

    @Deprecated("Use addPermission(role, permission) instead")
    @Throws(DataAccessException::class)
    override fun addPermission(roleId: String, permissionId: String) {
        val roleEnd = IdRemoteRelationEnd(this, roleId)
        val permissionEnd = IdRemoteRelationEnd(remoteAPI.permissionDAO, permissionId)
        // Both existence checks run before any request is sent, so a missing role or permission
        // fails without calling the server. The id returned for the role addresses the permissions
        // sub-client.
        val parentId = roleEnd.checkExists()
        permissionEnd.checkExists()
        val childJSON = permissionEnd.toJSON()
        // Only the id of the added permission is requested; that id is resolved to an item after
        // the sync.
        val childIdPartial = permissionEnd.dao.createPartial("id")
        val resultJSON = try {
            client.getPermissionsClient(parentId).addPermission(childJSON, childIdPartial)
        } catch (ex: WebApplicationException) {
            // The role id is passed as context for the wrapped exception.
            throw wrapClientException(ex, parentId)
        }
        // Syncing before resolve lets the lookup of the returned id see the change just made.
        remoteAPI.syncNow()
        permissionEnd.resolve(resultJSON.id)
    }

    @Deprecated("User removePermission(role, permission) instead")
    @Throws(DataAccessException::class)
    override fun removePermission(roleId: String, permissionId: String) {
        val roleEnd = IdRemoteRelationEnd(this, roleId)
        val permissionEnd = IdRemoteRelationEnd(remoteAPI.permissionDAO, permissionId)
        val parentId = roleEnd.checkExists()
        // Unlike the add path, the id returned by the permission's check is what the remove call
        // sends.
        val childId = permissionEnd.checkExists()
        try {
            client.getPermissionsClient(parentId).removePermission(childId)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, parentId)
        }
        remoteAPI.syncNow()
    }

    @Throws(DataAccessException::class)
    override fun addPermission(role: Role, permission: Permission): Permission {
        // Same flow as the id-based overload, but it starts from items and returns the permission
        // resolved from the server's response.
        val roleEnd = ItemRemoteRelationEnd(this, role)
        val permissionEnd = ItemRemoteRelationEnd(remoteAPI.permissionDAO, permission)
        val parentId = roleEnd.checkExists()
        permissionEnd.checkExists()
        val childJSON = permissionEnd.toJSON()
        val childIdPartial = permissionEnd.dao.createPartial("id")
        val resultJSON = try {
            client.getPermissionsClient(parentId).addPermission(childJSON, childIdPartial)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, parentId)
        }
        remoteAPI.syncNow()
        return permissionEnd.resolve(resultJSON.id)
    }

    @Throws(DataAccessException::class)
    override fun removePermission(role: Role, permission: Permission) {
        val roleEnd = ItemRemoteRelationEnd(this, role)
        val permissionEnd = ItemRemoteRelationEnd(remoteAPI.permissionDAO, permission)
        val parentId = roleEnd.checkExists()
        val childId = permissionEnd.checkExists()
        try {
            client.getPermissionsClient(parentId).removePermission(childId)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, parentId)
        }
        remoteAPI.syncNow()
    }

    @Throws(DataAccessException::class)
    override fun resetPermissions(roleId: String, serviceID: String) {
        // getNotNull is called only to fail early on an unknown role; its result is discarded.
        getNotNull(roleId)
        // An unknown service id fails here, before any role endpoint is called.
        val service = toServiceJSON(serviceID)
        try {
            client.reset(roleId, service, Partial.role(Partial.Role.ID))
        } catch (ex: WebApplicationException) {
            // No parent id applies here, so null is passed as the exception context.
            throw wrapClientException(ex, null)
        }
        remoteAPI.syncNow()
    }

    @Throws(DataAccessException::class)
    override fun addServicePermissions(roleId: String, serviceID: String) {
        getNotNull(roleId)
        val service = toServiceJSON(serviceID)
        try {
            // Passing true then null for the two flags selects adding; removeServicePermissions
            // passes null then true.
            client.updateServicePermissions(roleId, true, null, service, Partial.role(Partial.Role.ID))
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, null)
        }
        remoteAPI.syncNow()
    }

    @Throws(DataAccessException::class)
    override fun removeServicePermissions(roleId: String, serviceId: String) {
        getNotNull(roleId)
        val service = toServiceJSON(serviceId)
        try {
            client.updateServicePermissions(roleId, null, true, service, Partial.role(Partial.Role.ID))
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, null)
        }
        remoteAPI.syncNow()
    }

    @Throws(DataAccessException::class)
    override fun merge(roles: Iterable<Role>, key: String?, name: String?, description: String?): Role {
        // Each input role is wrapped as JSON; an empty iterable gives an empty array that is still
        // sent.
        val rolesArray = roles.map { toJSON(it) }.toTypedArray()
        val idPartial = createPartial("id")
        val mergedJSON = try {
            client.merge(key, name, description, rolesArray, idPartial)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, null)
        }
        remoteAPI.syncNow()
        // The merge response carries only an id, so the full merged role is loaded again after the
        // sync, and getNotNull throws if it cannot be found.
        return getNotNull(mergedJSON.id)
    }

    override fun toJSON(item: Role): RoleJSON {
        return RoleJSON.wrap(item)
    }

    /**
     * The JSON has only its id set, and every other field is left at its default.
     */
    override fun newJSON(id: String): RoleJSON {
        val json = RoleJSON()
        json.setId(id)
        return json
    }

    @Throws(ItemNotFoundException::class)
    private fun toServiceJSON(serviceId: String): ServiceJSON {
        val serviceDAO = remoteAPI.serviceDAO
        val service = serviceDAO.getNotNull(serviceId)
        return serviceDAO.toJSON(service)
    }
}
