/*
 * Wraps the users REST collection behind a JAX-RS WebTarget. UserClient handles whole-user calls,
 * and its nested clients handle the per-user subcollections: details, project roles, groups, SSH
 * keys, licenses, tokens, application passwords, approved scopes, favorite projects and two-factor
 * setup. Every request follows one chain: extend the target path, add paging and field parameters
 * through shared helpers, build a JSON request, pass the optional TokenHolder to authenticate,
 * then call get, post or delete with the expected response type. Nested clients are built on
 * demand from a user's id target and share the parent's tokenHolder, so they need no setup of
 * their own. Each Page class is the decoded form of one page of a listing, and it reads as an
 * empty list when its element is absent.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.GenericType
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.ApplicationPasswordJSON
import jetbrains.jetpass.rest.dto.ApprovedScopeJSON
import jetbrains.jetpass.rest.dto.Confirm2FAJSON
import jetbrains.jetpass.rest.dto.DetailsJSON
import jetbrains.jetpass.rest.dto.EndUserAgreementConsentJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.PermanentTokenJSON
import jetbrains.jetpass.rest.dto.ProfileJSON
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.ProjectRoleJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.jetpass.rest.dto.RefreshTokenJSON
import jetbrains.jetpass.rest.dto.Setup2FAJSON
import jetbrains.jetpass.rest.dto.SourcedProjectRoleJSON
import jetbrains.jetpass.rest.dto.SshPublicKeyJSON
import jetbrains.jetpass.rest.dto.TwoFactorAuthenticationSecretJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

/**
 * Entry point for user calls. tokenHolder may be null; whatever is given here is passed along with
 * every request this class builds and is handed on to each nested client it creates.
 */
class UserClient(rootResource: WebTarget, val tokenHolder: TokenHolder<*>? = null) {
    /**
     * Every user call starts from this base, the root target extended by the users segment. A
     * JAX-RS WebTarget is immutable, so each path, id or query step below returns a new target and
     * this shared base never changes between calls.
     */
    val resource = rootResource.path("users")

    /**
     * POSTs the new user as JSON to the collection root and returns the UserJSON decoded from the
     * reply. The partial, by default one built from Partial.User.ID alone, goes to fieldsParam
     * before the request is built.
     */
    fun createUser(newUser: UserJSON,
                   partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON {
        val request = resource.fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
        // A response type is given, so JAX-RS throws a WebApplicationException for a non-success
        // status instead of returning a value.
        return request.post(Entity.json(newUser), UserJSON::class.java)
    }

    /**
     * Reads one page of users. A null filter is allowed and is passed to pageParams as is.
     */
    fun getUserPage(filter: BaseFilter<*>? = null,
                    partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): Page {
        // fieldsParam also receives whether the filter asked for a total, and false when no filter
        // was passed, so a missing filter never requests one.
        val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
            .requestJSON()
            .authenticate(tokenHolder)
        // The reply is decoded into the nested Page class, whose accessors give an empty list when
        // the reply has no users element.
        return request.get(Page::class.java)
    }

    /**
     * Looks up a user by id and turns a 404 into null, so callers can tell a missing user from
     * other failures, which still propagate.
     */
    fun getUser(userId: String,
                partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON? {
        try {
            val request = resource.byProperty(null)
                .id(userId)
                .fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            // With a response type given, get throws on any non-success status, and that exception
            // is what the catch below inspects.
            return request.get(UserJSON::class.java)
        } catch (ex: WebApplicationException) {
            val response = ex.response
            // Only NOT_FOUND is swallowed. A 404 returns null, while a 403 or 500 reaches the
            // rethrow with the original exception and its response intact.
            if (response.status == Response.Status.NOT_FOUND.statusCode) {
                return null
            }
            throw ex
        }
    }

    /**
     * Same 404-to-null handling as getUser. The only difference in the request is the "byname"
     * value given to byProperty in place of null, with the name used as the id.
     */
    fun getUserByName(name: String,
                      partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON? {
        try {
            val request = resource.byProperty("byname")
                .id(name)
                .fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(UserJSON::class.java)
        } catch (ex: WebApplicationException) {
            val response = ex.response
            if (response.status == Response.Status.NOT_FOUND.statusCode) {
                return null
            }
            throw ex
        }
    }

    /**
     * Sends the patch for this user id through the shared updateResource helper and returns
     * nothing, so callers who need the updated state must fetch it again.
     */
    fun updateUser(userId: String, patch: UserJSON) {
        resource.updateResource(userId, patch, tokenHolder)
    }

    /**
     * Deletes the user through the shared deleteResource helper. successorId defaults to null and
     * is passed on unchanged along with the id and tokenHolder.
     */
    fun deleteUser(userId: String, successorId: String? = null) {
        resource.deleteResource(userId, successorId, tokenHolder)
    }

    /**
     * Delegates to the shared queryAssist helper. The caret default reads query, which Kotlin
     * allows because query is declared first: for "login: jo" (9 characters) the caret is 9, the
     * end of the text, and for a null query it is 0.
     */
    fun queryAssist(query: String?,
                    caret: Int? = query?.length ?: 0,
                    partial: FieldPartial<Partial.QueryAssist>? = null): QueryAssistJSON = resource.queryAssist(query, caret, partial, tokenHolder)

    /**
     * Invites the listed addresses with a POST to users/invite. Each email becomes a repeated
     * email query parameter, and group and baseUrl become single ones. The body is an empty JSON
     * string because all input travels in the query.
     */
    fun invite(emails: List<String>,
               group: String? = null,
               baseUrl: String? = null,
               partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): List<UserJSON> {
        val request = resource.path("invite").fieldsParam(partial)
            .multiQueryParamEscaped("email", emails)
            .queryParamEscaped("group", group)
            .queryParamEscaped("baseUrl", baseUrl)
            .requestJSON()
            .authenticate(tokenHolder)
        // The anonymous GenericType subclass keeps List<UserJSON> available at runtime, which the
        // erased List class alone could not give the JSON reader.
        return request.post(Entity.json(""), object : GenericType<List<UserJSON>>() {})
    }

    /**
     * Fetches the caller's own user through the same byProperty(null).id chain as getUser, with
     * the literal id "me". Unlike getUser, a 404 is not turned into null; the exception
     * propagates.
     */
    fun me(partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON {
        val request = resource.byProperty(null)
            .id("me")
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
        return request.get(UserJSON::class.java)
    }

    /**
     * Same request shape as me, with the literal id "guest"; errors propagate unchanged.
     */
    fun guest(partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON {
        val request = resource.byProperty(null)
            .id("guest")
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
        return request.get(UserJSON::class.java)
    }

    /**
     * Reads users/{id}/data, with userId defaulting to "me". Unlike getUser, it goes straight
     * through resource.id without byProperty.
     */
    fun getPersonalData(userId: String = "me"): List<List<String>> {
        val request = resource.id(userId)
            .path("data")
            .requestJSON()
            .authenticate(tokenHolder)
        // The rows come back as a list of string lists. The GenericType subclass is needed for the
        // same erasure reason as in invite.
        return request.get(object : GenericType<List<List<String>>>() {})
    }

    /**
     * Asks the server to erase the user's personal data. The partial shapes the user returned
     * afterwards.
     */
    fun erasePersonalData(userId: String,
                          partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON {
        val request = resource.id(userId)
            .path("data")
            .path("erase")
            .fieldsParam(partial)
            .requestJSON()
            .authenticate(tokenHolder)
        // POSTs an empty JSON body to users/{id}/data/erase and decodes the reply as the affected
        // UserJSON.
        return request.post(Entity.json(""), UserJSON::class.java)
    }

    /**
     * Overload without twoFactorAuthentication. It forwards every argument positionally to the
     * full merge, with null in that slot. Because users follows defaulted parameters, Kotlin
     * callers must name it or supply every earlier argument.
     */
    fun merge(login: String? = null,
              name: String? = null,
              email: String? = null,
              jabber: String? = null,
              banned: Boolean? = null,
              users: Array<UserJSON>,
              partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON {
        return merge(login, name, email, jabber, banned, null, users, partial)
    }

    /**
     * Merges the given users into one, with optional overrides for the merged user's login, name,
     * email, jabber, banned flag and twoFactorAuthentication setting.
     */
    fun merge(login: String? = null,
              name: String? = null,
              email: String? = null,
              jabber: String? = null,
              banned: Boolean? = null,
              twoFactorAuthentication: String? = null,
              users: Array<UserJSON>,
              partial: FieldPartial<Partial.User>? = Partial.user(Partial.User.ID)): UserJSON {
        // Each optional override becomes its own escaped query parameter on users/merge, and
        // partial goes to fieldsParam. How a null value is handled is left to queryParamEscaped.
        val request = resource.path("merge")
            .fieldsParam(partial)
            .queryParamEscaped("login", login)
            .queryParamEscaped("name", name)
            .queryParamEscaped("email", email)
            .queryParamEscaped("jabber", jabber)
            .queryParamEscaped("banned", banned)
            .queryParamEscaped("twoFactorAuthentication", twoFactorAuthentication)
            .requestJSON()
            .authenticate(tokenHolder)
        // The users to merge travel as a JSON array in the body, and the result is decoded as a
        // single UserJSON.
        return request.post(Entity.json(users), UserJSON::class.java)
    }

    /**
     * POSTs the profile to users/{id}/verifyContact and returns the ProfileJSON from the reply.
     * Unlike the user lookups, partial defaults to null here.
     */
    fun verifyContact(userId: String,
                      profile: ProfileJSON,
                      partial: FieldPartial<Partial.Profile>? = null): ProfileJSON = resource.id(userId)
        .path("verifyContact")
        .fieldsParam(partial)
        .requestJSON()
        .authenticate(tokenHolder)
        .post(Entity.json(profile), ProfileJSON::class.java)

    /**
     * POSTs an empty JSON body to users/{id}/removeLocale. The reply is read as a String and
     * discarded; asking for a typed entity still makes a non-success status throw a
     * WebApplicationException instead of passing silently.
     */
    fun removeLocale(userId: String) {
        resource.id(userId)
            .path("removeLocale")
            .requestJSON()
            .authenticate(tokenHolder)
            .post(Entity.json(""), String::class.java)
    }

    /**
     * POSTs a default-constructed EndUserAgreementConsentJSON to users/endUserAgreementConsent and
     * returns the consent decoded from the reply. No user id appears in this path.
     */
    fun acceptEndUserAgreement(partial: FieldPartial<Partial.EndUserAgreementConsent>? = null): EndUserAgreementConsentJSON = resource
        .path("endUserAgreementConsent")
        .fieldsParam(partial)
        .requestJSON()
        .authenticate(tokenHolder)
        .post(Entity.json(EndUserAgreementConsentJSON()), EndUserAgreementConsentJSON::class.java)

    /**
     * Sends DELETE to the same users/endUserAgreementConsent path that acceptEndUserAgreement
     * posts to. As with removeLocale, the String reply is dropped and a failure status throws.
     */
    fun revokeEndUserAgreementConsent() {
        resource
            .path("endUserAgreementConsent")
            .requestJSON()
            .authenticate(tokenHolder)
            .delete(String::class.java)
    }

    /**
     * Builds a UserDetailClient on this user's id target. Each call creates a fresh client that
     * shares tokenHolder, so a client can be created per use or kept and reused.
     */
    fun getUserDetailsClient(userId: String): UserDetailClient {
        return UserDetailClient(resource.id(userId), tokenHolder)
    }

    /**
     * Deprecated alias that only delegates to getUserDetailsClient. ReplaceWith lets the IDE
     * rewrite each call site.
     */
    @Deprecated("Replace with getUserDetailsClient()", ReplaceWith("getUserDetailsClient(userId)"))
    fun getUserdetailsClient(userId: String): UserDetailClient {
        return getUserDetailsClient(userId)
    }

    /**
     * Client for the roles assigned directly to the user, under users/{id}/projectroles.
     */
    fun getProjectRolesClient(userId: String): ProjectRoleClient {
        return ProjectRoleClient(resource.id(userId), tokenHolder)
    }

    /**
     * Deprecated alias following the same pattern: it delegates to getProjectRolesClient.
     */
    @Deprecated("Replace with getProjectRolesClient()", ReplaceWith("getProjectRolesClient(userId)"))
    fun getProjectrolesClient(userId: String): ProjectRoleClient {
        return getProjectRolesClient(userId)
    }

    /**
     * The returned client only reads transitiveprojectroles; it has page and single-item lookups
     * and no add or remove.
     */
    fun getTransitiveProjectRolesClient(userId: String): TransitiveProjectRoleClient {
        return TransitiveProjectRoleClient(resource.id(userId), tokenHolder)
    }

    /**
     * Deprecated alias that delegates to getTransitiveProjectRolesClient.
     */
    @Deprecated("Replace with getTransitiveProjectRolesClient()", ReplaceWith("getTransitiveProjectRolesClient(userId)"))
    fun getTransitiveprojectrolesClient(userId: String): TransitiveProjectRoleClient {
        return getTransitiveProjectRolesClient(userId)
    }

    /**
     * Read-only client for sourcedprojectroles under the same per-user target.
     */
    fun getSourcedProjectRolesClient(userId: String): SourcedProjectRoleClient {
        return SourcedProjectRoleClient(resource.id(userId), tokenHolder)
    }

    /**
     * Client that can add, list, read and remove the user's groups under users/{id}/groups.
     */
    fun getGroupsClient(userId: String): GroupClient {
        return GroupClient(resource.id(userId), tokenHolder)
    }

    /**
     * Read-only client for transitivegroups; it mirrors GroupClient's read methods but has no add
     * or remove.
     */
    fun getTransitiveGroupsClient(userId: String): TransitiveGroupClient {
        return TransitiveGroupClient(resource.id(userId), tokenHolder)
    }

    /**
     * Client for the user's SSH public keys, which are addressed by fingerprint rather than id.
     */
    fun getSshPublicKeysClient(userId: String): SshPublicKeyClient {
        return SshPublicKeyClient(resource.id(userId), tokenHolder)
    }

    /**
     * Deprecated alias that delegates to getSshPublicKeysClient.
     */
    @Deprecated("Replace with getSshPublicKeysClient()", ReplaceWith("getSshPublicKeysClient(userId)"))
    fun getSshpublickeysClient(userId: String): SshPublicKeyClient {
        return getSshPublicKeysClient(userId)
    }

    /**
     * Client for the user's licenses under users/{id}/licenses.
     */
    fun getLicensesClient(userId: String): LicenseClient {
        return LicenseClient(resource.id(userId), tokenHolder)
    }

    /**
     * Client for refresh tokens. It can list, read and remove them, but it has no add.
     */
    fun getRefreshTokensClient(userId: String): RefreshTokenClient {
        return RefreshTokenClient(resource.id(userId), tokenHolder)
    }

    /**
     * Deprecated alias that delegates to getRefreshTokensClient.
     */
    @Deprecated("Replace with getRefreshTokensClient()", ReplaceWith("getRefreshTokensClient(userId)"))
    fun getRefreshtokensClient(userId: String): RefreshTokenClient {
        return getRefreshTokensClient(userId)
    }

    /**
     * Client for permanent tokens, with add, list, read and remove.
     */
    fun getPermanentTokensClient(userId: String): PermanentTokenClient {
        return PermanentTokenClient(resource.id(userId), tokenHolder)
    }

    /**
     * Deprecated alias that delegates to getPermanentTokensClient.
     */
    @Deprecated("Replace with getPermanentTokensClient()", ReplaceWith("getPermanentTokensClient(userId)"))
    fun getPermanenttokensClient(userId: String): PermanentTokenClient {
        return getPermanentTokensClient(userId)
    }

    /**
     * Client for application passwords under the camel-case applicationPasswords segment.
     */
    fun getApplicationPasswordsClient(userId: String): ApplicationPasswordClient {
        return ApplicationPasswordClient(resource.id(userId), tokenHolder)
    }

    /**
     * Client for approved scopes. Like refresh tokens, it has no add method.
     */
    fun getApprovedScopesClient(userId: String): ApprovedScopeClient {
        return ApprovedScopeClient(resource.id(userId), tokenHolder)
    }

    /**
     * Deprecated alias that delegates to getApprovedScopesClient.
     */
    @Deprecated("Replace with getApprovedScopesClient()", ReplaceWith("getApprovedScopesClient(userId)"))
    fun getApprovedscopesClient(userId: String): ApprovedScopeClient {
        return getApprovedScopesClient(userId)
    }

    /**
     * Client for the user's favorite projects.
     */
    fun getFavoriteProjectsClient(userId: String): FavoriteProjectClient {
        return FavoriteProjectClient(resource.id(userId), tokenHolder)
    }

    /**
     * Deprecated alias that delegates to getFavoriteProjectsClient.
     */
    @Deprecated("Replace with getFavoriteProjectsClient()", ReplaceWith("getFavoriteProjectsClient(userId)"))
    fun getFavoriteprojectsClient(userId: String): FavoriteProjectClient {
        return getFavoriteProjectsClient(userId)
    }

    /**
     * Client for two-factor setup and confirmation on this user.
     */
    fun getTwoFactorAuthenticationClient(userId: String): TwoFactorAuthenticationClient =
        TwoFactorAuthenticationClient(resource.id(userId), tokenHolder)

    /**
     * JAXB field access binds usersField directly. The users property has a custom getter and no
     * backing field, so it is not bound and cannot clash with the users element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<UserJSON>() {
        // Stays null until the reader sees a users element, and remains null when the reply has
        // none.
        @XmlElement(name = "users")
        private var usersField: List<UserJSON>? = null

        // Typed accessor. Like getItems, it falls back to emptyList, so callers can iterate
        // without a null check.
        val users: List<UserJSON>
            get() = this.usersField ?: emptyList()

        // Generic hook from BasePage; it returns the same list as users.
        override fun getItems(): List<UserJSON> {
            return usersField ?: emptyList()
        }
    }

    /**
     * Client for users/{id}/userdetails. The internal constructor means only code in this module,
     * such as getUserDetailsClient, creates it from a per-user target.
     */
    class UserDetailClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        /**
         * Path built once from the per-user target. Every method here extends this path, so a
         * client is bound to a single user.
         */
        val resource = idResource.path("userdetails")

        /**
         * POSTs a new details entry and returns the DetailsJSON decoded from the reply, shaped by
         * a partial built from Partial.Details.ID unless another is passed.
         */
        fun addUserDetail(details: DetailsJSON,
                          partial: FieldPartial<Partial.Details>? = Partial.details(Partial.Details.ID)): DetailsJSON {
            val request = resource.fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.post(Entity.json(details), DetailsJSON::class.java)
        }

        /**
         * Same paging as UserClient.getUserPage: the filter may be null, and the total flag then
         * falls back to false.
         */
        fun getUserDetailPage(filter: BaseFilter<*>? = null,
                              partial: FieldPartial<Partial.Details>? = Partial.details(Partial.Details.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        /**
         * Unlike UserClient.getUser, a missing entry is not turned into null; a 404 surfaces as
         * the exception thrown by get.
         */
        fun getUserDetail(detailsId: String,
                          partial: FieldPartial<Partial.Details>? = Partial.details(Partial.Details.ID)): DetailsJSON {
            val request = resource.id(detailsId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(DetailsJSON::class.java)
        }

        /**
         * Removal goes through the shared removeSubresource helper with the entry id and
         * tokenHolder.
         */
        fun removeUserDetail(detailsId: String) {
            resource.removeSubresource(detailsId, tokenHolder)
        }

        /**
         * Page of details, bound from the userdetails element with the same empty-list fallback as
         * UserClient.Page.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<DetailsJSON>() {
            @XmlElement(name = "userdetails")
            private var userdetailsField: List<DetailsJSON>? = null

            val userdetails: List<DetailsJSON>
                get() = this.userdetailsField ?: emptyList()

            override fun getItems(): List<DetailsJSON> {
                return userdetailsField ?: emptyList()
            }
        }

        /**
         * Deprecated factory that returns a new Filter on each call; ReplaceWith points callers at
         * the Filter constructor. Every nested client with a Page repeats this companion.
         */
        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Client for directly assigned roles under users/{id}/projectroles, following the same add,
     * page, get and remove pattern as UserDetailClient.
     */
    class ProjectRoleClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("projectroles")

        /**
         * POSTs the role to the collection and returns the ProjectRoleJSON from the reply.
         */
        fun addProjectRole(projectRole: ProjectRoleJSON,
                           partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): ProjectRoleJSON {
            val request = resource.fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.post(Entity.json(projectRole), ProjectRoleJSON::class.java)
        }

        fun getProjectRolePage(filter: BaseFilter<*>? = null,
                               partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        /**
         * A 404 here propagates as an exception; nothing is turned into null.
         */
        fun getProjectRole(projectRoleId: String,
                           partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): ProjectRoleJSON {
            val request = resource.id(projectRoleId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(ProjectRoleJSON::class.java)
        }

        /**
         * Removes the role entry with this id through removeSubresource.
         */
        fun removeProjectRole(projectRoleId: String) {
            resource.removeSubresource(projectRoleId, tokenHolder)
        }

        /**
         * Bound from the projectroles element; a missing element reads as an empty list.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ProjectRoleJSON>() {
            @XmlElement(name = "projectroles")
            private var projectrolesField: List<ProjectRoleJSON>? = null

            val projectroles: List<ProjectRoleJSON>
                get() = this.projectrolesField ?: emptyList()

            override fun getItems(): List<ProjectRoleJSON> {
                return projectrolesField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Read-only: only listing and single lookup exist under transitiveprojectroles. Items decode
     * as ProjectRoleJSON, the same type ProjectRoleClient uses.
     */
    class TransitiveProjectRoleClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("transitiveprojectroles")

        fun getTransitiveProjectRolePage(filter: BaseFilter<*>? = null,
                                         partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getTransitiveProjectRole(projectRoleId: String,
                                     partial: FieldPartial<Partial.ProjectRole>? = Partial.projectRole(Partial.ProjectRole.ID)): ProjectRoleJSON {
            val request = resource.id(projectRoleId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(ProjectRoleJSON::class.java)
        }

        /**
         * Bound from the transitiveprojectroles element, with the usual empty-list fallback.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ProjectRoleJSON>() {
            @XmlElement(name = "transitiveprojectroles")
            private var transitiveprojectrolesField: List<ProjectRoleJSON>? = null

            val transitiveprojectroles: List<ProjectRoleJSON>
                get() = this.transitiveprojectrolesField ?: emptyList()

            override fun getItems(): List<ProjectRoleJSON> {
                return transitiveprojectrolesField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Read-only client under sourcedprojectroles, whose default partial is built from
     * Partial.SourcedProjectRole.ID.
     */
    class SourcedProjectRoleClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("sourcedprojectroles")

        fun getSourcedProjectRolePage(filter: BaseFilter<*>? = null,
                                      partial: FieldPartial<Partial.SourcedProjectRole>? = Partial.sourcedProjectRole(Partial.SourcedProjectRole.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getSourcedProjectRole(projectRoleId: String,
                                  partial: FieldPartial<Partial.SourcedProjectRole>? = Partial.sourcedProjectRole(Partial.SourcedProjectRole.ID)): ProjectRoleJSON {
            val request = resource.id(projectRoleId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(ProjectRoleJSON::class.java)
        }

        /**
         * Page items are SourcedProjectRoleJSON. The element name sourcedprojectroles, not the
         * camel-case Kotlin name, is what the reader matches.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<SourcedProjectRoleJSON>() {
            @XmlElement(name = "sourcedprojectroles")
            private var sourcedProjectRolesField: List<SourcedProjectRoleJSON>? = null

            val sourcedProjectRoles: List<SourcedProjectRoleJSON>
                get() = this.sourcedProjectRolesField ?: emptyList()

            override fun getItems(): List<SourcedProjectRoleJSON> {
                return sourcedProjectRolesField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Client that manages the user's groups under users/{id}/groups, with the same add, page, get
     * and remove shape as the other editable clients.
     */
    class GroupClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("groups")

        /**
         * POSTs the group as JSON and returns the UserGroupJSON from the reply.
         */
        fun addGroup(group: UserGroupJSON,
                     partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON {
            val request = resource.fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.post(Entity.json(group), UserGroupJSON::class.java)
        }

        fun getGroupPage(filter: BaseFilter<*>? = null,
                         partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getGroup(groupId: String,
                     partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON {
            val request = resource.id(groupId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(UserGroupJSON::class.java)
        }

        /**
         * Removes the group entry with this id through removeSubresource.
         */
        fun removeGroup(groupId: String) {
            resource.removeSubresource(groupId, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<UserGroupJSON>() {
            @XmlElement(name = "groups")
            private var groupsField: List<UserGroupJSON>? = null

            val groups: List<UserGroupJSON>
                get() = this.groupsField ?: emptyList()

            override fun getItems(): List<UserGroupJSON> {
                return groupsField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Its method names match GroupClient's, but they read the transitivegroups path, and there is
     * no add or remove.
     */
    class TransitiveGroupClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("transitivegroups")

        fun getGroupPage(filter: BaseFilter<*>? = null,
                         partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getGroup(groupId: String,
                     partial: FieldPartial<Partial.UserGroup>? = Partial.userGroup(Partial.UserGroup.ID)): UserGroupJSON {
            val request = resource.id(groupId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(UserGroupJSON::class.java)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<UserGroupJSON>() {
            /**
             * Bound from the transitivegroups element; the Kotlin property name uses camel case,
             * but the element name governs binding.
             */
            @XmlElement(name = "transitivegroups")
            private var transitiveGroupsField: List<UserGroupJSON>? = null

            val transitiveGroups: List<UserGroupJSON>
                get() = this.transitiveGroupsField ?: emptyList()

            override fun getItems(): List<UserGroupJSON> {
                return transitiveGroupsField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * SSH keys are addressed by fingerprint: both the path id in get and remove and the default
     * partial use the fingerprint instead of an id.
     */
    class SshPublicKeyClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("sshpublickeys")

        /**
         * POSTs the key and returns the SshPublicKeyJSON from the reply, by default shaped by
         * Partial.SshPublicKey.FINGER_PRINT.
         */
        fun addSshPublicKey(sshPublicKey: SshPublicKeyJSON,
                            partial: FieldPartial<Partial.SshPublicKey>? = Partial.sshPublicKey(Partial.SshPublicKey.FINGER_PRINT)): SshPublicKeyJSON {
            val request = resource.fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.post(Entity.json(sshPublicKey), SshPublicKeyJSON::class.java)
        }

        fun getSshPublicKeyPage(filter: BaseFilter<*>? = null,
                                partial: FieldPartial<Partial.SshPublicKey>? = Partial.sshPublicKey(Partial.SshPublicKey.FINGER_PRINT)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        /**
         * The fingerprint is the path id, so it must be the same value the server reports for the
         * key.
         */
        fun getSshPublicKey(fingerprint: String,
                            partial: FieldPartial<Partial.SshPublicKey>? = Partial.sshPublicKey(Partial.SshPublicKey.FINGER_PRINT)): SshPublicKeyJSON {
            val request = resource.id(fingerprint).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(SshPublicKeyJSON::class.java)
        }

        /**
         * Removes the key with this fingerprint through removeSubresource.
         */
        fun removeSshPublicKey(fingerprint: String) {
            resource.removeSubresource(fingerprint, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<SshPublicKeyJSON>() {
            @XmlElement(name = "sshpublickeys")
            private var sshpublickeysField: List<SshPublicKeyJSON>? = null

            val sshpublickeys: List<SshPublicKeyJSON>
                get() = this.sshpublickeysField ?: emptyList()

            override fun getItems(): List<SshPublicKeyJSON> {
                return sshpublickeysField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Client for licenses under users/{id}/licenses, with the same four operations as the other
     * editable clients.
     */
    class LicenseClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("licenses")

        /**
         * POSTs the license and returns the LicenseJSON from the reply.
         */
        fun addLicense(license: LicenseJSON,
                       partial: FieldPartial<Partial.License>? = Partial.license(Partial.License.ID)): LicenseJSON {
            val request = resource.fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.post(Entity.json(license), LicenseJSON::class.java)
        }

        fun getLicensePage(filter: BaseFilter<*>? = null,
                           partial: FieldPartial<Partial.License>? = Partial.license(Partial.License.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getLicense(licenseId: String,
                       partial: FieldPartial<Partial.License>? = Partial.license(Partial.License.ID)): LicenseJSON {
            val request = resource.id(licenseId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(LicenseJSON::class.java)
        }

        fun removeLicense(licenseId: String) {
            resource.removeSubresource(licenseId, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<LicenseJSON>() {
            @XmlElement(name = "licenses")
            private var licensesField: List<LicenseJSON>? = null

            val licenses: List<LicenseJSON>
                get() = this.licensesField ?: emptyList()

            override fun getItems(): List<LicenseJSON> {
                return licensesField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Client for refresh tokens under users/{id}/refreshtokens. It can list, read and remove them;
     * there is no add.
     */
    class RefreshTokenClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("refreshtokens")

        fun getRefreshTokenPage(filter: BaseFilter<*>? = null,
                                partial: FieldPartial<Partial.RefreshToken>? = Partial.refreshToken(Partial.RefreshToken.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getRefreshToken(refreshTokenId: String,
                            partial: FieldPartial<Partial.RefreshToken>? = Partial.refreshToken(Partial.RefreshToken.ID)): RefreshTokenJSON {
            val request = resource.id(refreshTokenId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(RefreshTokenJSON::class.java)
        }

        /**
         * Removes the refresh token with this id through removeSubresource.
         */
        fun removeRefreshToken(refreshTokenId: String) {
            resource.removeSubresource(refreshTokenId, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<RefreshTokenJSON>() {
            @XmlElement(name = "refreshtokens")
            private var refreshtokensField: List<RefreshTokenJSON>? = null

            val refreshtokens: List<RefreshTokenJSON>
                get() = this.refreshtokensField ?: emptyList()

            override fun getItems(): List<RefreshTokenJSON> {
                return refreshtokensField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Client for permanent tokens, which unlike refresh tokens can also be added here.
     */
    class PermanentTokenClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("permanenttokens")

        /**
         * POSTs the token description and returns the PermanentTokenJSON from the reply, shaped by
         * a partial built from Partial.PermanentToken.ID by default.
         */
        fun addPermanentToken(permanentToken: PermanentTokenJSON,
                              partial: FieldPartial<Partial.PermanentToken>? = Partial.permanentToken(Partial.PermanentToken.ID)): PermanentTokenJSON {
            val request = resource.fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.post(Entity.json(permanentToken), PermanentTokenJSON::class.java)
        }

        fun getPermanentTokenPage(filter: BaseFilter<*>? = null,
                                  partial: FieldPartial<Partial.PermanentToken>? = Partial.permanentToken(Partial.PermanentToken.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getPermanentToken(permanentTokenId: String,
                              partial: FieldPartial<Partial.PermanentToken>? = Partial.permanentToken(Partial.PermanentToken.ID)): PermanentTokenJSON {
            val request = resource.id(permanentTokenId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(PermanentTokenJSON::class.java)
        }

        fun removePermanentToken(permanentTokenId: String) {
            resource.removeSubresource(permanentTokenId, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<PermanentTokenJSON>() {
            @XmlElement(name = "permanenttokens")
            private var permanenttokensField: List<PermanentTokenJSON>? = null

            val permanenttokens: List<PermanentTokenJSON>
                get() = this.permanenttokensField ?: emptyList()

            override fun getItems(): List<PermanentTokenJSON> {
                return permanenttokensField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Client for application passwords.
     */
    class ApplicationPasswordClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        /**
         * This segment is camel case, unlike the lower-case segments elsewhere, so the literal
         * must be kept exactly as is.
         */
        val resource = idResource.path("applicationPasswords")

        fun addApplicationPassword(applicationPassword: ApplicationPasswordJSON,
                                   partial: FieldPartial<Partial.ApplicationPassword>? = Partial.applicationPassword(Partial.ApplicationPassword.ID)): ApplicationPasswordJSON {
            val request = resource.fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.post(Entity.json(applicationPassword), ApplicationPasswordJSON::class.java)
        }

        fun getApplicationPasswordPage(filter: BaseFilter<*>? = null,
                                       partial: FieldPartial<Partial.ApplicationPassword>? = Partial.applicationPassword(Partial.ApplicationPassword.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getApplicationPassword(applicationPasswordId: String,
                                   partial: FieldPartial<Partial.ApplicationPassword>? = Partial.applicationPassword(Partial.ApplicationPassword.ID)): ApplicationPasswordJSON {
            val request = resource.id(applicationPasswordId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(ApplicationPasswordJSON::class.java)
        }

        fun removeApplicationPassword(applicationPasswordId: String) {
            resource.removeSubresource(applicationPasswordId, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ApplicationPasswordJSON>() {
            /**
             * The element name is also camel case here and must match the server's listing.
             */
            @XmlElement(name = "applicationPasswords")
            private var applicationPasswordsField: List<ApplicationPasswordJSON>? = null

            val applicationPasswords: List<ApplicationPasswordJSON>
                get() = this.applicationPasswordsField ?: emptyList()

            override fun getItems(): List<ApplicationPasswordJSON> {
                return applicationPasswordsField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Client for approved scopes under users/{id}/approvedscopes. Like refresh tokens, they can
     * only be listed, read and removed.
     */
    class ApprovedScopeClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("approvedscopes")

        fun getApprovedScopePage(filter: BaseFilter<*>? = null,
                                 partial: FieldPartial<Partial.ApprovedScope>? = Partial.approvedScope(Partial.ApprovedScope.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getApprovedScope(approvedScopeId: String,
                             partial: FieldPartial<Partial.ApprovedScope>? = Partial.approvedScope(Partial.ApprovedScope.ID)): ApprovedScopeJSON {
            val request = resource.id(approvedScopeId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(ApprovedScopeJSON::class.java)
        }

        fun removeApprovedScope(approvedScopeId: String) {
            resource.removeSubresource(approvedScopeId, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ApprovedScopeJSON>() {
            @XmlElement(name = "approvedscopes")
            private var approvedscopesField: List<ApprovedScopeJSON>? = null

            val approvedscopes: List<ApprovedScopeJSON>
                get() = this.approvedscopesField ?: emptyList()

            override fun getItems(): List<ApprovedScopeJSON> {
                return approvedscopesField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Client for favorite projects. Entries are ProjectJSON values addressed by project id.
     */
    class FavoriteProjectClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("favoriteprojects")

        /**
         * POSTs the project to the favorites collection and returns the ProjectJSON from the
         * reply.
         */
        fun addFavoriteProject(project: ProjectJSON,
                               partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID)): ProjectJSON {
            val request = resource.fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.post(Entity.json(project), ProjectJSON::class.java)
        }

        fun getFavoriteProjectPage(filter: BaseFilter<*>? = null,
                                   partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID)): Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(Page::class.java)
        }

        fun getFavoriteProject(projectId: String,
                               partial: FieldPartial<Partial.Project>? = Partial.project(Partial.Project.ID)): ProjectJSON {
            val request = resource.id(projectId).fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
            return request.get(ProjectJSON::class.java)
        }

        /**
         * Takes the project id as the path id, so only the favorite entry under this user is
         * targeted, not the project itself.
         */
        fun removeFavoriteProject(projectId: String) {
            resource.removeSubresource(projectId, tokenHolder)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<ProjectJSON>() {
            @XmlElement(name = "favoriteprojects")
            private var favoriteprojectsField: List<ProjectJSON>? = null

            val favoriteprojects: List<ProjectJSON>
                get() = this.favoriteprojectsField ?: emptyList()

            override fun getItems(): List<ProjectJSON> {
                return favoriteprojectsField ?: emptyList()
            }
        }

        companion object {
            @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
            @JvmStatic
            fun filter(): Filter {
                return Filter()
            }
        }
    }

    /**
     * Client for users/{id}/twoFactorAuthentication. Unlike the other nested clients, it has no
     * Page or Filter companion and offers two POST calls.
     */
    class TwoFactorAuthenticationClient internal constructor(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("twoFactorAuthentication")

        /**
         * Starts two-factor setup and returns the TwoFactorAuthenticationSecretJSON decoded from
         * the reply, shaped by partial when one is given.
         */
        fun setUp(confirm: Boolean, partial: FieldPartial<Partial.TwoFactorAuthenticationSecret>? = null): TwoFactorAuthenticationSecretJSON {
            // Builds the setup body with only the confirm flag set here; other fields keep
            // whatever the default constructor gives them.
            val json = Setup2FAJSON()
            json.setConfirm(confirm)
            // Posts to the twoFactorAuthentication path itself, with no extra segment.
            return resource.fieldsParam(partial).requestJSON().authenticate(tokenHolder)
                .post(
                    Entity.json(json),
                    TwoFactorAuthenticationSecretJSON::class.java)
        }

        /**
         * Wraps the numeric code in a Confirm2FAJSON, POSTs it to the confirm subpath and returns
         * the Boolean decoded from the reply.
         */
        fun confirm(code: Int): Boolean {
            val json = Confirm2FAJSON()
            json.setCode(code)
            // No fieldsParam is applied here, unlike setUp, since the reply is a bare Boolean.
            return resource.path("confirm").requestJSON().authenticate(tokenHolder)
                .post(
                    Entity.json(json),
                    Boolean::class.java)
        }
    }

    /**
     * Top-level counterpart of the deprecated filter factories in the nested clients; each call
     * returns a new Filter.
     */
    companion object {
        @Deprecated("Replace with Filter()", ReplaceWith("Filter()", "jetbrains.jetpass.client.Filter"))
        @JvmStatic
        fun filter(): Filter {
            return Filter()
        }
    }
}
