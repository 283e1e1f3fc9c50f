/*
 * Wraps the REST "roles" collection under a given root target, turning each call into one JSON
 * request on a path built from that target and mapping the answer onto DTOs. The token holder
 * given at construction goes along with every request. A nested client does the same for the
 * permissions of one role and is obtained through getPermissionsClient. The two page types carry
 * the list of results read from a paged answer. The only state is the fixed target and token
 * holder, so calls need no particular order.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.PermissionJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.RoleJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

/**
 * The "roles" segment is appended once here, so every method below builds its path from roles
 * rather than from the root.
 */
class RoleClient(rootResource: WebTarget, tokenHolder: TokenHolder<*>? = null) {

    val resource: WebTarget
    val tokenHolder: TokenHolder<*>?

    init {
        this.resource = rootResource.path("roles")
        this.tokenHolder = tokenHolder
    }

    /**
     * Scoped to a single role: idResource is expected to already point at roles/{id}, so requests
     * go to roles/{id}/permissions.
     */
    class PermissionClient(idResource: WebTarget, tokenHolder: TokenHolder<*>?) {

        val resource: WebTarget
        val tokenHolder: TokenHolder<*>?

        init {
            this.resource = idResource.path("permissions")
            this.tokenHolder = tokenHolder
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<PermissionJSON>() {

            /**
             * Filled from the "permissions" element of a page answer; it stays null when the
             * answer has no such element.
             */
            @XmlElement(name = "permissions")
            private var permissions: List<PermissionJSON>? = null

            fun getPermissions(): List<PermissionJSON> = permissions ?: emptyList()

            /**
             * Returns the same list as getPermissions, with an empty list in place of null so that
             * BasePage consumers never see null.
             */
            override fun getItems(): List<PermissionJSON> = permissions ?: emptyList()
        }

        /**
         * The default partial names only Permission.ID, so callers who need more fields of the
         * created permission must pass a wider partial.
         */
        fun addPermission(permission: PermissionJSON, partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)): PermissionJSON {
            return resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(permission), PermissionJSON::class.java)
        }

        /**
         * The total flag comes from the filter; with no filter it is false.
         */
        fun getPermissionPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)): Page = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON().authenticate(tokenHolder).get(Page::class.java)

        fun getPermission(id: String, partial: FieldPartial<Partial.Permission>? = Partial.permission(Partial.Permission.ID)): PermissionJSON = resource.id(id).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(PermissionJSON::class.java)

        fun removePermission(id: String) {
            resource.removeSubresource(id, tokenHolder)
        }

        /**
         * Kept only for older callers; it just returns a new Filter.
         */
        companion object {
            @JvmStatic
            @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            fun filter() = Filter()
        }
    }

    companion object {
        @JvmStatic
        @Deprecated(message = "Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
        fun filter() = Filter()
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<RoleJSON>() {

        /**
         * Filled from the "roles" element of a page answer; null when that element is missing.
         */
        @XmlElement(name = "roles")
        private var roles: List<RoleJSON>? = null

        fun getRoles(): List<RoleJSON> = roles ?: emptyList()

        override fun getItems(): List<RoleJSON> = roles ?: emptyList()
    }

    fun createRole(newRoleJSON: RoleJSON, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)): RoleJSON {
        return resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(newRoleJSON), RoleJSON::class.java)
    }

    fun getRolePage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)): Page {
        // The total flag passed to fieldsParam is false when filter is null, otherwise whatever
        // the filter reports from isTotalRequested.
        return resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON().authenticate(tokenHolder).get(Page::class.java)
    }

    // Returns null when the server answers 404 Not Found
    fun getRole(roleId: String, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)): RoleJSON? {
        try {
            // JAX-RS get with a response class throws WebApplicationException for an unsuccessful
            // status, which is what the catch below relies on.
            return resource.byProperty(null).id(roleId).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(RoleJSON::class.java)
        } catch (ex: WebApplicationException) {
            // Only 404 is turned into null; any other failing status, for example 403, is rethrown
            // to the caller.
            if (ex.response.status != Response.Status.NOT_FOUND.statusCode) throw ex
        }
        return null
    }

    fun getRoleByName(name: String, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)): RoleJSON? {
        try {
            // Same as getRole but goes through the "byname" property, so the name takes the place
            // of the id in the path.
            return resource.byProperty("byname").id(name).fieldsParam(partial).requestJSON().authenticate(tokenHolder).get(RoleJSON::class.java)
        } catch (ex: WebApplicationException) {
            if (ex.response.status != Response.Status.NOT_FOUND.statusCode) throw ex
        }
        return null
    }

    fun updateRole(roleId: String, patch: RoleJSON) {
        resource.updateResource(roleId, patch, tokenHolder)
    }

    /**
     * successorId is optional and is handed through unchanged to deleteResource.
     */
    fun deleteRole(roleId: String, successorId: String? = null) {
        resource.deleteResource(roleId, successorId, tokenHolder)
    }

    fun reset(roleId: String, service: ServiceJSON, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)): RoleJSON {
        // POSTs the service as the body to roles/{id}/reset and reads the role back as the answer.
        return resource.id(roleId).path("reset").fieldsParam(partial).requestJSON().authenticate(tokenHolder).post(Entity.json(service), RoleJSON::class.java)
    }

    fun updateServicePermissions(roleId: String, add: Boolean?, remove: Boolean?, service: ServiceJSON, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)) =
        resource.id(roleId).path("servicepermissions").fieldsParam(partial).queryParamEscaped("add", add).queryParamEscaped("remove", remove).requestJSON().authenticate(tokenHolder).
                post(Entity.json(service), RoleJSON::class.java)

    /**
     * Plain alias; it forwards every argument unchanged to updateServicePermissions.
     */
    @Deprecated(message = "Replace with updateServicePermissions()", replaceWith = ReplaceWith("updateServicePermissions(roleId, add, remove, entity, partial)"))
    fun servicepermissions(roleId: String, add: Boolean?, remove: Boolean?, entity: ServiceJSON, partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)) =
        updateServicePermissions(roleId, add, remove, entity, partial)

    /**
     * caret defaults to the end of the query, so "abc" gives 3, and a null query gives 0.
     */
    fun queryAssist(query: String?, caret: Int? = query?.length ?: 0, partial: FieldPartial<Partial.QueryAssist>? = null): QueryAssistJSON = resource.queryAssist(query, caret, partial, tokenHolder)

    fun merge(key: String? = null, name: String? = null, description: String? = null,
              roles: Array<RoleJSON>,
              partial: FieldPartial<Partial.Role>? = Partial.role(Partial.Role.ID)): RoleJSON = resource.path("merge").fieldsParam(partial).queryParamEscaped("key", key).queryParamEscaped("name", name).queryParamEscaped("description", description).requestJSON().authenticate(tokenHolder).
            post(Entity.json(roles), RoleJSON::class.java)

    /**
     * A new PermissionClient is built on each call; it shares this client's token holder.
     */
    fun getPermissionsClient(roleId: String) = PermissionClient(resource.id(roleId), tokenHolder)
}
