/*
 * Implements the auth module DAO on top of an AuthModuleClient REST client. The inherited remote
 * DAO machinery calls fetchPage, fetchItem, doCreate, doUpdate and doDelete, which forward to the
 * client. toJSON and newJSON convert between items and DTOs. Credential resolution, password
 * estimation and auto-join group links call the client directly and turn WebApplicationException
 * into the exception wrapClientException builds. Auto-join changes first check that both the
 * module and the group exist, then call the module's autojoin-groups client, then trigger
 * remoteAPI.syncNow.
 */
package jetbrains.jetpass.dao.remote.api.authority

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.authority.details.UserDetails
import jetbrains.jetpass.api.authority.module.AuthModule
import jetbrains.jetpass.api.authority.module.PasswordStrength
import jetbrains.jetpass.auth.module.core.rest.client.json.PlainpasswordJSON
import jetbrains.jetpass.auth.module.rest.client.api.ExternalAuthModule
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.AuthModuleClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.api.authority.AuthModuleDAO
import jetbrains.jetpass.dao.api.authority.AuthModuleDAOPlugin
import jetbrains.jetpass.dao.remote.api.RemoteItemAccessor
import jetbrains.jetpass.dao.remote.api.RemoteNamedMutableDAO
import jetbrains.jetpass.dao.remote.api.util.ItemRemoteRelationEnd
import jetbrains.jetpass.rest.dto.AuthmoduleJSON
import jetbrains.jetpass.rest.dto.CredentialsJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

class RemoteAuthModuleDAO(
    var client: AuthModuleClient
) : RemoteNamedMutableDAO<AuthModule, AuthmoduleJSON, Partial.Authmodule>(
    Partial.authmodule(Partial.Authmodule.ID, Partial.Authmodule.ALIASES()) as FieldPartial<Partial.Authmodule>
), AuthModuleDAO {

    /**
     * Keyed by concrete DTO class, and getItemAccessor looks up dto.javaClass exactly. A DTO whose
     * class has no entry gets null.
     */
    val authModuleItemAccessor: MutableMap<Class<out AuthModule>, RemoteItemAccessor<*, *>> = HashMap()

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Authmodule>): Page<AuthmoduleJSON> {
        return client.getAuthModulePage(filter, partial)
    }

    @Throws(DataAccessException::class)
    override fun resolve(module: AuthModule, username: String, password: String): UserDetails {
        // The id is captured up front so the error path can report which module failed.
        val moduleId = module.id
        try {
            return client.resolve(module.id, CredentialsJSON().apply {
                this.username = username
                this.password = password
            }, null)
        } catch (ex: WebApplicationException) {
            // Client failures reach callers as the exception that wrapClientException builds for
            // this module id.
            throw wrapClientException(ex, moduleId)
        }

    }

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Authmodule>): AuthmoduleJSON? {
        return client.getAuthModule(id, partial)
    }

    override fun createPartial(fieldName: String): FieldPartial<Partial.Authmodule> {
        return Partial.authmodule(Partial.Authmodule(fieldName)) as FieldPartial<Partial.Authmodule>
    }

    override fun doCreate(json: AuthmoduleJSON, partial: FieldPartial<Partial.Authmodule>): AuthmoduleJSON {
        return client.createAuthModule(json, partial)
    }

    override fun doUpdate(id: String, change: AuthmoduleJSON) {
        client.updateAuthModule(id, change)
    }

    override fun doDelete(id: String, successor: String?) {
        client.deleteAuthModule(id)
    }

    override fun toJSON(item: AuthModule): AuthmoduleJSON {
        return AuthmoduleJSON.wrap(item)
    }

    override fun newJSON(id: String): AuthmoduleJSON {
        val authmodule = AuthmoduleJSON()
        authmodule.id = id
        return authmodule
    }

    override fun getItemAccessor(dto: AuthmoduleJSON): RemoteItemAccessor<AuthModule, AuthmoduleJSON>? {
        // The unchecked cast relies on accessors being registered under the DTO class they handle.
        return this.authModuleItemAccessor[dto.javaClass] as RemoteItemAccessor<AuthModule, AuthmoduleJSON>?
    }

    @Throws(DataAccessException::class)
    override fun addAutoJoinGroup(module: AuthModule, userGroup: UserGroup) {
        val moduleEnd = ItemRemoteRelationEnd(this, module)
        val groupEnd = ItemRemoteRelationEnd(remoteAPI.userGroupDAO, userGroup)
        // checkExists returns the item's id. Only the module id is used here, because the group is
        // sent as a JSON body.
        val moduleId = moduleEnd.checkExists()
        groupEnd.checkExists()
        val dto = groupEnd.toJSON()
        val moduleDAO = moduleEnd.dao
        val added = try {
            client.getAutojoingroupsClient(moduleId).addAutoJoinGroup(
                    dto,
                    Partial.userGroup(Partial.UserGroup.ID) as FieldPartial<Partial.UserGroup>?
            )
        } catch (ex: WebApplicationException) {
            throw moduleDAO.wrapClientException(ex, moduleId)
        }
        // syncNow runs only after the client call succeeds. A wrapped exception skips it.
        moduleDAO.remoteAPI.syncNow()
        // Hands the ID the server returned for the added group to groupEnd.resolve.
        groupEnd.resolve(added.id)

    }

    @Throws(DataAccessException::class)
    override fun removeAutoJoinGroup(module: AuthModule, userGroup: UserGroup) {
        val moduleEnd = ItemRemoteRelationEnd(this, module)
        val groupEnd = ItemRemoteRelationEnd(remoteAPI.userGroupDAO, userGroup)
        val moduleId = moduleEnd.checkExists()
        // Removal, unlike addition, sends only the group id, so the group's id from checkExists is
        // kept.
        val groupId = groupEnd.checkExists()
        val moduleDAO = moduleEnd.dao
        try {
            client.getAutojoingroupsClient(moduleId).removeAutoJoinGroup(groupId)
        } catch (ex: WebApplicationException) {
            throw moduleDAO.wrapClientException(ex, moduleId)
        }
        moduleDAO.remoteAPI.syncNow()

    }

    override fun getByType(typeName: String): Nothing {
        // Lookup by type name is not supported and always throws.
        throw UnsupportedOperationException()
    }

    override fun getByUrl(url: String): AuthModule? {
        // Linear scan over all items that compares only ExternalAuthModule instances by exact
        // serverUrl equality. The first match wins, and null is returned when none match.
        for (module in allItems.asSequence()) {
            if (module is ExternalAuthModule && url == module.serverUrl) {
                return module
            }
        }
        return null
    }

    override fun estimatePassword(plainPassword: String, user: User?, usernames: List<String>): PasswordStrength {
        try {
            // A null user sends a null user id, so the estimate is based on the password and
            // usernames alone.
            return client.estimatePassword(PlainpasswordJSON().apply { value = plainPassword }, user?.id, usernames, null)
        } catch (ex: WebApplicationException) {
            // No module is involved here, so null is passed as the id for wrapping.
            throw wrapClientException(ex, null)
        }
    }

    override fun <T : AuthModuleDAOPlugin<*>?> getPlugin(authModuleType: Class<*>): T {
        // Plugins are not available through this DAO, and every call throws.
        throw UnsupportedOperationException()
    }

}
