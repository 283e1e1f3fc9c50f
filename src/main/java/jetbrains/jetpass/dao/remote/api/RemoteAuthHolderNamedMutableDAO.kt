/*
 * Base DAO for remote authority holders that adds and removes project roles and answers permission
 * checks. A role change first checks that the holder exists, then hands the REST call to the
 * subclass hook doCreateRole or doDeleteRole, turns client errors into exceptions tied to the
 * holder id, and triggers an immediate sync. Permission checks go to the remote API's permission
 * cache with a query the subclass builds from the holder id.
 */
package jetbrains.jetpass.dao.remote.api

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.AuthorityHolder
import jetbrains.jetpass.api.security.Permission
import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.api.security.ProjectRole
import jetbrains.jetpass.api.security.Resource
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.api.authority.AuthorityHolderDAO
import jetbrains.jetpass.dao.api.permissionCache.PermissionQuery
import jetbrains.jetpass.dao.remote.api.util.IdRemoteRelationEnd
import jetbrains.jetpass.dao.remote.api.util.ItemRemoteRelationEnd
import jetbrains.jetpass.rest.dto.ProjectRoleJSON

abstract class RemoteAuthHolderNamedMutableDAO<I : AuthorityHolder, J : I, F : BaseField>(minimalPartial: FieldPartial<F>)
    : RemoteNamedMutableDAO<I, J, F>(minimalPartial), AuthorityHolderDAO<I> {

    /**
     * Sends the role as JSON and requests only its id back; that id is then resolved through the
     * project role DAO into the returned role.
     */
    @Throws(DataAccessException::class)
    override fun addRole(authorityHolderId: String, projectRole: ProjectRole): ProjectRole {
        val parentEnd = IdRemoteRelationEnd(this, authorityHolderId)
        val childEnd = ItemRemoteRelationEnd(remoteAPI.projectRoleDAO, projectRole)
        val parentId = parentEnd.checkExists()
        val childJSON = childEnd.toJSON()
        val childIdPartial = childEnd.dao.createPartial("id")
        val parentDAO = parentEnd.dao
        val resultJSON = try {
            doCreateRole(parentId, childJSON, childIdPartial)
        } catch (ex: WebApplicationException) {
            // A failed remote call throws here, so no sync runs for it.
            throw parentDAO.wrapClientException(ex, parentId)
        }
        // The sync runs before resolve, and only after the remote call succeeds.
        parentDAO.remoteAPI.syncNow()
        return childEnd.resolve(resultJSON.id)
    }

    /**
     * Both the holder and the role must exist; each is checked before the delete call is made.
     */
    @Throws(DataAccessException::class)
    override fun removeRole(authorityHolderID: String, projectRoleID: String) {

        val parentEnd = IdRemoteRelationEnd(this, authorityHolderID)
        val childEnd = IdRemoteRelationEnd(remoteAPI.projectRoleDAO, projectRoleID)
        val parentId = parentEnd.checkExists()
        val childId = childEnd.checkExists()
        val parentDAO = parentEnd.dao
        try {
            doDeleteRole(parentId, childId)
        } catch (ex: WebApplicationException) {
            throw parentDAO.wrapClientException(ex, parentId)
        }
        parentDAO.remoteAPI.syncNow()
    }

    /**
     * Subclass hook that performs the REST create for the holder id, where the partial limits
     * which role fields come back.
     */
    protected abstract fun doCreateRole(id: String, roleJSON: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>): ProjectRoleJSON

    protected abstract fun doDeleteRole(id: String, roleId: String)


    /**
     * Both overloads use the same holder query and differ only in the scope, a resource or a
     * project, passed to the cache.
     */
    override fun hasPermission(authorityHolderId: String, permission: Permission?, resource: Resource?): Boolean
            = remoteAPI.permissionCache.hasPermission(getPermissionQuery(authorityHolderId), permission, resource)

    override fun hasPermission(authorityHolderId: String, permission: Permission?, project: Project?): Boolean
            = remoteAPI.permissionCache.hasPermission(getPermissionQuery(authorityHolderId), permission, project)

    /**
     * Builds the query that the permission cache uses to identify this holder.
     */
    abstract fun getPermissionQuery(authHolderId: String): PermissionQuery
}
