/*
 * Wraps the REST endpoints under the authmodules path of a root WebTarget in typed calls for
 * creating, paging, looking up, updating and deleting auth modules, estimating password strength,
 * resolving credentials and invoking named module operations. Every request starts from the shared
 * resource target and appends path segments. It then runs fieldsParam, requestJSON and
 * authenticate with the one tokenHolder before the HTTP verb. The nested AutoJoinGroupClient and
 * GroupMappingClient are built per module id from resource.id and reuse the same tokenHolder.
 * Paged responses are read into Page classes that bind a JSON element to a private field.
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
import jetbrains.jetpass.auth.module.core.rest.client.json.PlainpasswordJSON
import jetbrains.jetpass.auth.module.rest.client.json.AuthModuleGroupMappingJSON
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.AuthmoduleJSON
import jetbrains.jetpass.rest.dto.CredentialsJSON
import jetbrains.jetpass.rest.dto.DetailsJSON
import jetbrains.jetpass.rest.dto.PasswordStrengthJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

/**
 * tokenHolder may be null; it is passed unchanged to every authenticate call and to each nested
 * client this class creates.
 */
class AuthModuleClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {
    /**
     * Computed once; WebTarget.path returns a new target, so later path and id calls on resource
     * never change it.
     */
    val resource: WebTarget = rootResource.path("authmodules")

    /**
     * The default partial asks only for the ID field, so the returned AuthmoduleJSON carries just
     * the ID unless a wider partial is passed.
     */
    fun createAuthModule(newAuthModule: AuthmoduleJSON, partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)): AuthmoduleJSON =
            resource.fieldsParam(partial)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .post(Entity.json(newAuthModule), AuthmoduleJSON::class.java)

    /**
     * pageParams is applied before fieldsParam; a null filter passes false for the total flag
     * through the isTotalRequested fallback.
     */
    fun getAuthModulePage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)): Page =
            resource.pageParams(filter)
                    .fieldsParam(partial, filter?.isTotalRequested ?: false)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .get(Page::class.java)

    /**
     * The typed get throws WebApplicationException for an error status; the catch turns only 404
     * into null, so any other status, such as 403, still reaches the caller.
     */
    fun getAuthModule(authModuleId: String, partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)): AuthmoduleJSON? =
            try {
                // byProperty gets null here, where the other two lookups pass byname and byurl
                // before the id.
                resource.byProperty(null)
                        .id(authModuleId)
                        .fieldsParam(partial)
                        .requestJSON()
                        .authenticate(tokenHolder)
                        .get(AuthmoduleJSON::class.java)
            } catch (ex: WebApplicationException) {
                // a missing auth module yields null
                if (ex.response.status != Response.Status.NOT_FOUND.statusCode) {
                    // Rethrown unchanged so callers can tell a missing module from other failures.
                    throw ex
                }
                null
            }

    fun getAuthModuleByName(name: String, partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)): AuthmoduleJSON? =
            try {
                // Same 404-to-null handling as getAuthModule, with the name added through id after
                // the byname segment.
                resource.byProperty("byname")
                        .id(name)
                        .fieldsParam(partial)
                        .requestJSON()
                        .authenticate(tokenHolder)
                        .get(AuthmoduleJSON::class.java)
            } catch (ex: WebApplicationException) {
                // a missing auth module yields null
                if (ex.response.status != Response.Status.NOT_FOUND.statusCode) {
                    throw ex
                }
                null
            }

    fun getAuthModuleByUrl(url: String, partial: FieldPartial<Partial.Authmodule>? = Partial.authmodule(Partial.Authmodule.ID)): AuthmoduleJSON? =
            try {
                // Same pattern keyed on a URL; the whole url string is handed to id as one value.
                resource.byProperty("byurl")
                        .id(url)
                        .fieldsParam(partial)
                        .requestJSON()
                        .authenticate(tokenHolder)
                        .get(AuthmoduleJSON::class.java)
            } catch (ex: WebApplicationException) {
                // a missing auth module yields null
                if (ex.response.status != Response.Status.NOT_FOUND.statusCode) {
                    throw ex
                }
                null
            }

    /**
     * Returns nothing, so a caller must fetch the module again to see the updated state.
     */
    fun updateAuthModule(authModuleId: String, patch: AuthmoduleJSON) {
        resource.updateResource(authModuleId, patch, tokenHolder)
    }

    /**
     * successorId defaults to null and is forwarded as is to deleteResource.
     */
    fun deleteAuthModule(authModuleId: String, successorId: String? = null) {
        resource.deleteResource(authModuleId, successorId, tokenHolder)
    }

    /**
     * When caret is omitted it defaults to the query length, putting it at the end: for the query
     * "name: a" it is 7, and a null query gives 0.
     */
    fun queryAssist(query: String?, caret: Int? = query?.length ?: 0, partial: FieldPartial<Partial.QueryAssist>? = null): QueryAssistJSON =
            resource.queryAssist(query, caret, partial, tokenHolder)

    /**
     * Posts to password/strength under resource; userId and usernames go out as the user and
     * username query parameters, while the password itself travels only in the JSON body.
     */
    fun estimatePassword(password: PlainpasswordJSON, userId: String? = null, usernames: List<String> = listOf(), partial: FieldPartial<Partial.PasswordStrength>? = null): PasswordStrengthJSON =
            resource.path("password")
                    .path("strength")
                    .fieldsParam(partial)
                    .queryParamEscaped("user", userId)
                    .multiQueryParamEscaped("username", usernames)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .post(Entity.json(password), PasswordStrengthJSON::class.java)

    /**
     * Unlike the other calls, this uses post without a result class, so the raw Response comes
     * back and an error status is not turned into an exception; the caller must check the status.
     * payloadJson may be null.
     */
    fun invokeOperation(authModuleId: String, operation: String, payloadJson: Any?): Response =
            resource.id(authModuleId)
                    .path("extension")
                    .id(operation)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .post(Entity.json(payloadJson))

    /**
     * The request is built first and posted separately; with the typed post, an error status
     * arrives as WebApplicationException rather than as a null result.
     */
    fun resolve(authModuleId: String, credentialsJSON: CredentialsJSON, partial: FieldPartial<Partial.Details>? = null): DetailsJSON {
        val request = resource.id(authModuleId)
                .path("resolve")
                .fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)

        return request.post(Entity.json(credentialsJSON), DetailsJSON::class.java)
    }

    @Deprecated(replaceWith = ReplaceWith("getAutoJoinGroupsClient(authModuleId)"),
            message = "Replace with getAutoJoinGroupsClient")
    /**
     * Kept only as a delegate, so both names return equivalent clients for the same id.
     */
    fun getAutojoingroupsClient(authModuleId: String): AutoJoinGroupClient =
            getAutoJoinGroupsClient(authModuleId)

    /**
     * Each call builds a new client rooted at resource.id(authModuleId).
     */
    fun getAutoJoinGroupsClient(authModuleId: String): AutoJoinGroupClient =
            AutoJoinGroupClient(resource.id(authModuleId), tokenHolder)

    fun getGroupMappingClient(authModuleId: String): GroupMappingClient =
        GroupMappingClient(resource.id(authModuleId), tokenHolder)

    /**
     * FIELD access makes JAXB bind the private field directly, so the authmodules element of the
     * response fills authmodulesField.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<AuthmoduleJSON>() {
        @XmlElement(name = "authmodules")
        private var authmodulesField: List<AuthmoduleJSON>? = null
        // Never null: a response without the authmodules element yields an empty list, the same
        // result getItems gives.
        val authmodules: List<AuthmoduleJSON>
            get() = authmodulesField ?: listOf()

        override fun getItems(): List<AuthmoduleJSON>
            = authmodulesField ?: listOf()
    }

    /**
     * Rooted at the autojoingroups segment under one auth module's id target.
     */
    class AutoJoinGroupClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource: WebTarget = idResource.path("autojoingroups")

        /**
         * The default partial requests only the group ID.
         */
        fun addAutoJoinGroup(userGroupJSON: UserGroupJSON, partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON =
                resource.fieldsParam(partial)
                        .requestJSON()
                        .authenticate(tokenHolder)
                        .post(Entity.json(userGroupJSON), UserGroupJSON::class.java)

        fun getAutoJoinGroupPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): Page =
                resource.pageParams(filter)
                        .fieldsParam(partial, filter?.isTotalRequested ?: false)
                        .requestJSON()
                        .authenticate(tokenHolder)
                        .get(Page::class.java)

        /**
         * Unlike getAuthModule, there is no 404 handling here, so a missing group surfaces as
         * WebApplicationException.
         */
        fun getAutoJoinGroup(userGroupId: String, partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON =
                resource.id(userGroupId)
                        .fieldsParam(partial)
                        .requestJSON()
                        .authenticate(tokenHolder)
                        .get(UserGroupJSON::class.java)

        /**
         * Uses removeSubresource rather than deleteResource, with no successor argument.
         */
        fun removeAutoJoinGroup(userGroupId: String) {
            resource.removeSubresource(userGroupId, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<UserGroupJSON>() {
            @XmlElement(name = "autojoingroups")
            private var autojoingroupsField: List<UserGroupJSON>? = null
            /**
             * Delegates to getItems, so it shares the empty-list fallback.
             */
            val autojoingroups: List<UserGroupJSON>
                get() = items

            override fun getItems(): List<UserGroupJSON>
                = autojoingroupsField ?: listOf()
        }

        /**
         * Returns a new Filter on each call, as the outer class's helper does.
         */
        companion object {
            @JvmStatic
            @Deprecated("Replace with Filter()", replaceWith = ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Rooted at groupmappings under one auth module; entries are addressed by external group name
     * rather than by an ID.
     */
    class GroupMappingClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource: WebTarget = idResource.path("groupmappings")

        fun addGroupMapping(groupMappingJSON: AuthModuleGroupMappingJSON, partial: FieldPartial<Partial.AuthModuleGroupMapping>? = null): AuthModuleGroupMappingJSON =
                resource.fieldsParam(partial)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .post(Entity.json(groupMappingJSON), AuthModuleGroupMappingJSON::class.java)

        fun getGroupMappingPage(filter: BaseFilter<*>? = null, partial: FieldPartial<Partial.AuthModuleGroupMapping>? = null): Page =
                resource.pageParams(filter)
                    .fieldsParam(partial, filter?.isTotalRequested ?: false)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .get(Page::class.java)

        /**
         * No 404 handling, so a missing mapping raises WebApplicationException.
         */
        fun getGroupMapping(externalGroupName: String, partial: FieldPartial<Partial.AuthModuleGroupMapping>? = null): AuthModuleGroupMappingJSON =
                resource.id(externalGroupName)
                    .fieldsParam(partial)
                    .requestJSON()
                    .authenticate(tokenHolder)
                    .get(AuthModuleGroupMappingJSON::class.java)

        fun removeGroupMapping(externalGroupName: String) {
            resource.removeSubresource(externalGroupName, tokenHolder)
        }

        /**
         * Unlike the other Page classes, this one exposes the list only through getItems, which is
         * empty when the groupmappings element is absent.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<AuthModuleGroupMappingJSON>() {
            @XmlElement(name = "groupmappings")
            private var itemsField: List<AuthModuleGroupMappingJSON>? = null
            override fun getItems(): List<AuthModuleGroupMappingJSON>
                = itemsField ?: listOf()
        }
    }

    /**
     * This helper, unlike the nested one, sets its deprecation level to WARNING explicitly.
     */
    companion object {
        @JvmStatic
        @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"), level = DeprecationLevel.WARNING)
        fun filter(): Filter {
            return Filter()
        }
    }
}
