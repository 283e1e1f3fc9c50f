/*
 * Exposes project teams through a remote REST client and adapts them to the project team DAO
 * contract. Each membership change follows the same path: build relation ends for the team and the
 * group or user, check that both exist, call the team's sub-client, turn `WebApplicationException`
 * into the base class's wrapped error, then call `remoteAPI.syncNow()`. Reads, updates and role
 * changes are the hooks the base DAO drives, each sent straight to `ProjectTeamClient`. Teams
 * cannot be created or deleted through this DAO.
 */
package jetbrains.jetpass.dao.remote.api.authority

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.ProjectTeam
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.ProjectTeamClient
import jetbrains.jetpass.dao.api.authority.ProjectTeamDAO
import jetbrains.jetpass.dao.api.permissionCache.PermissionQuery
import jetbrains.jetpass.dao.remote.api.RemoteAuthHolderNamedMutableDAO
import jetbrains.jetpass.dao.remote.api.util.IdRemoteRelationEnd
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.ProjectTeamJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The default partial passed to the base class fetches the team id, its aliases, the project's id
 * and the ids of its project roles.
 */
class RemoteProjectTeamDAO(val client: ProjectTeamClient)
    : RemoteAuthHolderNamedMutableDAO<ProjectTeam, ProjectTeamJSON, Partial.ProjectTeam>(
        Partial.projectTeam(
                Partial.ProjectTeam.ID,
                Partial.ProjectTeam.ALIASES(),
                Partial.ProjectTeam.PROJECT(Partial.Project.ID),
                Partial.ProjectTeam.PROJECT_ROLES(Partial.ProjectRole.ID)
        )), ProjectTeamDAO {

    override fun includeGroup(teamId: String, groupId: String): UserGroup {
        val teamEnd = IdRemoteRelationEnd(this, teamId)
        val groupEnd = IdRemoteRelationEnd(remoteAPI.userGroupDAO, groupId)
        // both ends must exist before the relation is changed
        val parentId = teamEnd.checkExists()
        groupEnd.checkExists()
        val groupJSON = groupEnd.toJSON()
        // The response only needs the group id, so only that field is requested.
        val idPartial = groupEnd.dao.createPartial("id")
        val resultJSON = try {
            client.getGroupsClient(parentId).addGroup(groupJSON, idPartial)
        } catch (ex: WebApplicationException) {
            // The team id is passed to the wrapper so the error can refer to the team.
            throw wrapClientException(ex, parentId)
        }
        // The sync runs before the returned id is resolved, so the lookup happens after the change
        // is applied.
        remoteAPI.syncNow()
        return groupEnd.resolve(resultJSON.id)
    }

    override fun removeGroup(teamId: String, groupId: String) {
        // Defaults to `keepUsers = false`.
        removeGroup(teamId, groupId, false)
    }

    override fun removeGroup(teamId: String, groupId: String, keepUsers: Boolean) {
        val teamEnd = IdRemoteRelationEnd(this, teamId)
        val groupEnd = IdRemoteRelationEnd(remoteAPI.userGroupDAO, groupId)
        val parentId = teamEnd.checkExists()
        val childId = groupEnd.checkExists()
        try {
            // `keepUsers` is passed to the server unchanged; this DAO does not act on it itself.
            client.getGroupsClient(parentId).removeGroup(childId, keepUsers)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, parentId)
        }
        remoteAPI.syncNow()
    }

    override fun includeUser(teamId: String, userId: String): User {
        val teamEnd = IdRemoteRelationEnd(this, teamId)
        val userEnd = IdRemoteRelationEnd(remoteAPI.userDAO, userId)
        // both ends must exist before the relation is changed
        val parentId = teamEnd.checkExists()
        userEnd.checkExists()
        val userJSON = userEnd.toJSON()
        // As in `includeGroup`, only the id comes back and is then resolved through the user DAO.
        val idPartial = userEnd.dao.createPartial("id")
        val resultJSON = try {
            // Users are added through the team's own-users client, not the groups client.
            client.getOwnUsersClient(parentId).addUser(userJSON, idPartial)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, parentId)
        }
        remoteAPI.syncNow()
        return userEnd.resolve(resultJSON.id)
    }

    override fun removeUser(teamId: String, userId: String) {
        val teamEnd = IdRemoteRelationEnd(this, teamId)
        val userEnd = IdRemoteRelationEnd(remoteAPI.userDAO, userId)
        val parentId = teamEnd.checkExists()
        val childId = userEnd.checkExists()
        try {
            client.getOwnUsersClient(parentId).removeUser(childId)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, parentId)
        }
        remoteAPI.syncNow()
    }

    /**
     * Unlike the membership methods, this one does not check that the team or the groups exist
     * first, and any server error is wrapped with a null id.
     */
    override fun absorbGroups(team: ProjectTeam, absorbMembers: Boolean, groups: Iterable<UserGroup>): ProjectTeam {
        // Each group is converted by the user group DAO; an empty `groups` sends an empty array.
        val groupJson = groups.map { remoteAPI.userGroupDAO.toJSON(it) }

        val json = try {
            client.absorb(team.id, groupJson.toTypedArray(), absorbMembers, createPartial("id"))
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, null)
        }
        remoteAPI.syncNow()

        // Only the id is requested, and the full team is then loaded again by that id.
        return getNotNull(json.id)
    }

    override fun doCreate(json: ProjectTeamJSON, partial: FieldPartial<Partial.ProjectTeam>): ProjectTeamJSON {
        // The message states that teams are created together with projects.
        throw UnsupportedOperationException("Teams are created with projects")
    }

    override fun doUpdate(id: String, change: ProjectTeamJSON) {
        // No `WebApplicationException` wrapping here, unlike the relation methods.
        client.updateProjectTeam(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        // `successor` is never used because deletion always throws.
        throw UnsupportedOperationException("Teams are deleted with projects")
    }

    override fun toJSON(item: ProjectTeam): ProjectTeamJSON {
        return ProjectTeamJSON.wrap(item)
    }

    override fun newJSON(id: String): ProjectTeamJSON {
        return ProjectTeamJSON().also { it.id = id }
    }

    override fun getPermissionQuery(authHolderId: String): PermissionQuery {
        // The team's permission query comes from the shared permission cache, with the flag fixed
        // to true.
        return remoteAPI.permissionCache.team(authHolderId, true)
    }

    override fun doCreateRole(id: String, roleJSON: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>): ProjectRoleJSON {
        // Roles are added under the team's id through its project roles sub-client.
        return client.getProjectRolesClient(id).addProjectRole(roleJSON, partial)
    }

    override fun doDeleteRole(id: String, roleId: String) {
        client.getProjectRolesClient(id).removeProjectRole(roleId)
    }

    override fun createPartial(fieldName: String): FieldPartial<Partial.ProjectTeam> {
        // Wraps a single field name, for example `"id"`, as a one-field team partial.
        return Partial.projectTeam(Partial.ProjectTeam(fieldName))
    }

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.ProjectTeam>): Page<ProjectTeamJSON> {
        return client.getProjectTeamPage(filter, partial)
    }

    override fun fetchItem(id: String, partial: FieldPartial<Partial.ProjectTeam>): ProjectTeamJSON? {
        return client.getProjectTeam(id, partial)
    }
}
