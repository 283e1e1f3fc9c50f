/*
 * Exposes user groups kept by a remote account service as a DAO. Plain create, read, update and
 * delete calls go straight to UserGroupClient, while the base class provides dataStore, remoteAPI
 * and proxy resolution. Each membership change (subgroups and users) follows the same sequence:
 * check that both ends exist, call the per-group sub-client, rethrow any WebApplicationException
 * through wrapClientException, then call syncNow before resolving the result. Incoming UPDATE
 * events clear cached user fields on ancestor groups, and on member users when teams change,
 * before the base handler runs.
 */
package jetbrains.jetpass.dao.remote.api.authority

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.UserGroupClient
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.api.authority.UserGroupDAO
import jetbrains.jetpass.dao.api.permissionCache.PermissionQuery
import jetbrains.jetpass.dao.remote.api.RemoteAuthHolderNamedMutableDAO
import jetbrains.jetpass.dao.remote.api.util.IdRemoteRelationEnd
import jetbrains.jetpass.dao.remote.api.util.proxyInvocationHandler
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The partial handed to the base class asks only for id, aliases, the parent's id, team ids and
 * project role ids.
 */
public class RemoteUserGroupDAO(client: UserGroupClient) : RemoteAuthHolderNamedMutableDAO<UserGroup, UserGroupJSON, Partial.UserGroup>(Partial.userGroup(Partial.UserGroup.ID, Partial.UserGroup.ALIASES(), Partial.UserGroup.PARENT(Partial.UserGroup.ID), Partial.UserGroup.TEAMS(Partial.ProjectTeam.ID), Partial.UserGroup.PROJECT_ROLES(Partial.ProjectRole.ID)) as FieldPartial<Partial.UserGroup>), UserGroupDAO {
  var client: UserGroupClient = client

  override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.UserGroup>): Page<UserGroupJSON> {
    return client.getUserGroupPage(filter, partial)
  }

  override fun fetchItem(id: String, partial: FieldPartial<Partial.UserGroup>): UserGroupJSON? {
    return client.getUserGroup(id, partial)
  }

  public override fun createPartial(fieldName: String): FieldPartial<Partial.UserGroup> {
    // Builds a partial with the single field named fieldName. Called with "id", it makes add and
    // merge replies carry just the id, which is then resolved locally.
    return Partial.userGroup(Partial.UserGroup(fieldName)) as FieldPartial<Partial.UserGroup>
  }

  override fun doCreate(json: UserGroupJSON, partial: FieldPartial<Partial.UserGroup>): UserGroupJSON {
    return client.createUserGroup(json, partial)
  }

  override fun doUpdate(id: String, change: UserGroupJSON): Unit {
    client.updateUserGroup(id, change)
  }

  override fun doDelete(id: String, successor: String?): Unit {
    client.deleteUserGroup(id, successor)
  }

  public override fun toJSON(item: UserGroup): UserGroupJSON {
    return UserGroupJSON.wrap(item)
  }

  override fun newJSON(id: String): UserGroupJSON {
    // The JSON carries only the id and leaves every other field unset.
    return UserGroupJSON().apply {
      this.id = id
    }
  }

  override fun doCreateRole(id: String, roleJSON: ProjectRoleJSON, partial: FieldPartial<Partial.ProjectRole>): ProjectRoleJSON {
    // Project roles are managed through a sub-client scoped to the group id.
    return client.getProjectrolesClient(id).addProjectRole(roleJSON, partial)
  }

  override fun doDeleteRole(id: String, roleId: String): Unit {
    client.getProjectrolesClient(id).removeProjectRole(roleId)
  }

  @Throws(DataAccessException::class)
  override fun addSubgroup(parentId: String, childId: String): UserGroup {
    val parentDAO = this
    val childDAO = remoteAPI.userGroupDAO
    val parentEnd = IdRemoteRelationEnd(parentDAO, parentId)
    val childEnd = IdRemoteRelationEnd(childDAO, childId)
    // checkExists returns the id to send. The child's own returned value is not kept, because the
    // child is sent as JSON instead.
    val checkedParentId = parentEnd.checkExists()
    childEnd.checkExists()
    val childJSON = childEnd.toJSON()
    val idPartial = childEnd.dao.createPartial("id")
    val result = try {
      client.getSubgroupsClient(checkedParentId).addSubgroup(childJSON, idPartial)
    } catch (ex: WebApplicationException) {
      // Only WebApplicationException is wrapped, with the parent id as context. Other exceptions
      // propagate unchanged.
      throw parentEnd.dao.wrapClientException(ex, checkedParentId)
    }
    // Syncing before resolve means the returned child is read after the local store has seen the
    // change.
    parentEnd.dao.remoteAPI.syncNow()
    return childEnd.resolve(result.id)
  }

  @Throws(DataAccessException::class)
  override fun removeSubgroup(parentId: String, childId: String): Unit {
    val parentDAO = this
    // Both ends of the relation are checked against this DAO.
    val childDAO = this
    val parentEnd = IdRemoteRelationEnd(parentDAO, parentId)
    val childEnd = IdRemoteRelationEnd(childDAO, childId)
    val checkedParentId = parentEnd.checkExists()
    val checkedChildId = childEnd.checkExists()
    try {
      client.getSubgroupsClient(checkedParentId).removeSubgroup(checkedChildId)
    } catch (ex: WebApplicationException) {
      throw parentEnd.dao.wrapClientException(ex, checkedParentId)
    }
    parentEnd.dao.remoteAPI.syncNow()
  }

  @Throws(DataAccessException::class)
  override fun addUser(groupID: String, userID: String): User {
    val parentDAO = this
    val userDAO = remoteAPI.userDAO
    val parentEnd = IdRemoteRelationEnd(parentDAO, groupID)
    val childEnd = IdRemoteRelationEnd(userDAO, userID)
    val groupId = parentEnd.checkExists()
    childEnd.checkExists()
    val userJSON = childEnd.toJSON()
    val idPartial = childEnd.dao.createPartial("id")
    val result = try {
      client.getUsersClient(groupId).addUser(userJSON, idPartial)
    } catch (ex: WebApplicationException) {
      throw parentEnd.dao.wrapClientException(ex, groupId)
    }
    parentEnd.dao.remoteAPI.syncNow()
    // The user is resolved through the user DAO, using the id from the server's reply.
    return childEnd.resolve(result.id)
  }

  @Throws(DataAccessException::class)
  override fun removeUser(groupID: String, userID: String): Unit {
    val parentDAO = this
    val userDAO = remoteAPI.userDAO
    val parentEnd = IdRemoteRelationEnd(parentDAO, groupID)
    val childEnd = IdRemoteRelationEnd(userDAO, userID)
    val groupId = parentEnd.checkExists()
    val userId = childEnd.checkExists()
    try {
      client.getUsersClient(groupId).removeUser(userId)
    } catch (ex: WebApplicationException) {
      throw parentEnd.dao.wrapClientException(ex, groupId)
    }
    parentEnd.dao.remoteAPI.syncNow()
  }

  override fun getRootUserGroup(): UserGroup {
    // Requests only the root's id, then loads the full group through getNotNull.
    val rootGroup = client.root(Partial.userGroup(Partial.UserGroup.ID) as FieldPartial<Partial.UserGroup>)
    return getNotNull(rootGroup.id)
  }

  override fun merge(groups: Iterable<UserGroup>, name: String?, description: String?, authJoin: Boolean?, projectUUID: String?, parentGroupUUID: String?): UserGroup {
    // Each group is converted with UserGroupJSON.wrap. The optional arguments, including nulls,
    // are passed to the client as they are.
    val groupJSONs = groups.map(::toJSON).toTypedArray()
    val idPartial = createPartial("id")
    val result = try {
      client.merge(name, description, authJoin, projectUUID, parentGroupUUID, groupJSONs, idPartial)
    } catch (ex: WebApplicationException) {
      // No single group id applies to a merge, so null is passed as context.
      throw wrapClientException(ex, null)
    }
    remoteAPI.syncNow()
    return getNotNull(result.id)
  }

  override fun getPermissionQuery(authHolderId: String): PermissionQuery {
    return remoteAPI.permissionCache.group(authHolderId, true)
  }

  fun refreshGroupUsers(groupId: String): Unit {
    // Throws IllegalArgumentException if the group is not in dataStore or its object has no proxy
    // invocation handler.
    val groupProxy = dataStore.get(PackedID(groupId))
    val invocationHandler = groupProxy?.proxyInvocationHandler()
    if (invocationHandler == null) {
      throw IllegalArgumentException("No group with id $groupId resolved")
    }
    // Clears the proxy's cached USERS and USER_COUNT fields for this group.
    invocationHandler.resetField(Partial.UserGroup.USERS().name)
    invocationHandler.resetField(Partial.UserGroup.USER_COUNT.name)
  }

  override fun newEvent(event: Event): Unit {
    val type = Event.Type.fromString(event.type)
    var id: String? = event.targetId
    // Starting at the target, each pass finds the cached proxy, steps to its parent and refreshes
    // that parent. The loop stops at the first group that is not cached or has no parent. For
    // example, with C under B under A and C as the target, B and then A are refreshed, but C
    // itself is not.
    if (type === Event.Type.UPDATE) {
      // refresh the user lists of every ancestor group
      while (id != null) {
        val proxy = dataStore.get(PackedID(id)) ?: break
        val parent = proxy.parent ?: break
        id = parent.id
        remoteAPI.userGroupDAO.refreshGroupUsers(id!!)
      }
      // Runs only if some change names the field "teams". It then clears TRANSITIVE_TEAMS on every
      // member user of the target that has a proxy handler.
      if (event.changes.asSequence().map { it.fieldName }.contains("teams")) {
        dataStore.get(PackedID(event.targetId))?.users?.map { it.proxyInvocationHandler() }?.filterNotNull()?.forEach {
          it.resetField(Partial.User.TRANSITIVE_TEAMS().name)
        }
      }
    }
    // The base handling runs for every event type, after the resets above.
    super.newEvent(event)
  }
}
