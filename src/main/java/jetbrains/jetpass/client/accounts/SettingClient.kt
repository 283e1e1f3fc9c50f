/*
 * Wraps the "settings" REST resource below a given JAX-RS root target in typed calls that create,
 * read, page, update, delete, reset and test settings, plus calls for locales, backups, update
 * status and SMTP messages. Each call follows the same path: extend the shared resource target,
 * add field and paging parameters, build a JSON request, attach the optional token holder, then
 * invoke the HTTP method with the expected result type. Users and auto-join groups of one setting
 * are reached through nested clients that build their target from that setting's id and share the
 * same token holder. Page classes map the JSON lists in paged replies onto BasePage results.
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
import jetbrains.jetpass.client.accounts.Partial.BackupStatus
import jetbrains.jetpass.client.accounts.Partial.Locale
import jetbrains.jetpass.client.accounts.Partial.Settings
import jetbrains.jetpass.client.accounts.Partial.UpdateStatus
import jetbrains.jetpass.client.accounts.Partial.User
import jetbrains.jetpass.client.accounts.Partial.UserGroup
import jetbrains.jetpass.rest.dto.BackupStatusJSON
import jetbrains.jetpass.rest.dto.LocaleJSON
import jetbrains.jetpass.rest.dto.SettingsJSON
import jetbrains.jetpass.rest.dto.SmtpMessageJSON
import jetbrains.jetpass.rest.dto.UpdateStatusJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

/**
 * Holds no mutable state, and each method builds a fresh request from resource, so one instance
 * can serve many calls; tokenHolder may be null and is then handed to authenticate as null.
 */
class SettingClient(
    rootResource: WebTarget,
    val tokenHolder: TokenHolder<*>? = null,
) {

    /**
     * Base target for every call here and for the nested clients; WebTarget.path returns a new
     * target, so rootResource itself stays unchanged.
     */
    val resource = rootResource.path("settings")

    /**
     * Posts the whole settings object and returns the server's reply; by default only the ID field
     * is requested back, so other fields of the result may be unset.
     */
    fun createSetting(settings: SettingsJSON,
                      partial: FieldPartial<Settings>? = Partial.settings(Settings.ID)): SettingsJSON {
        val request = resource.fieldsParam(partial).requestJSON()
        return request.authenticate(tokenHolder).post(Entity.json(settings), SettingsJSON::class.java)
    }

    fun getSettingPage(filter: BaseFilter<*>? = null,
                       partial: FieldPartial<Settings>? = Partial.settings(Settings.ID)): SettingClient.Page {
        // With a null filter, pageParams gets null and the total flag becomes false, so no total
        // count is requested.
        val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON()
        return request.authenticate(tokenHolder).get(Page::class.java)
    }

    fun getSetting(settingId: String,
                   partial: FieldPartial<Settings>? = Partial.settings(Settings.ID)): SettingsJSON? {
        // Unlike the other getters, this one turns a 404 into null so callers can test for
        // absence; any other error status still propagates as the original exception.
        return try {
            val request = resource.byProperty(null).id(settingId).fieldsParam(partial).requestJSON()
            request.authenticate(tokenHolder).get(SettingsJSON::class.java)
        } catch (ex: WebApplicationException) {
            val response = ex.response
            // Example: an unknown settingId gives status 404 and returns null, while a 403 is
            // rethrown unchanged.
            if (response.status == Response.Status.NOT_FOUND.statusCode) {
                null
            } else {
                throw ex
            }
        }
    }

    fun updateSetting(settingId: String, patch: SettingsJSON) {
        resource.updateResource(settingId, patch, tokenHolder)
    }

    /**
     * successorId is handed to the shared delete helper as is, null by default.
     */
    fun deleteSetting(settingId: String, successorId: String? = null) {
        resource.deleteResource(settingId, successorId, tokenHolder)
    }

    fun reset(settingId: String,
              partial: FieldPartial<Settings>? = Partial.settings(Settings.ID)): SettingsJSON {
        // The action is named by the path segment alone, so the body is just an empty JSON string.
        val request = resource.id(settingId).path("reset").fieldsParam(partial).requestJSON()
        return request.authenticate(tokenHolder).post(Entity.json(""), SettingsJSON::class.java)
    }

    fun test(settingId: String, contact: String?,
             partial: FieldPartial<Settings>? = Partial.settings(Settings.ID)): SettingsJSON {
        // contact may be null and is passed unchanged to queryParamEscaped.
        val request = resource.id(settingId)
            .path("test")
            .fieldsParam(partial)
            .queryParamEscaped("contact", contact)
            .requestJSON()
        return request.authenticate(tokenHolder).post(Entity.json(""), SettingsJSON::class.java)
    }

    fun sendSMTPMessage(message: SmtpMessageJSON, requiredEmailVerification: Boolean) {
        // Targets settings/smtp/message, and the query parameter is named requireEmailVerification
        // rather than after the argument. The String reply is read and dropped, so this call
        // reports failure only by throwing.
        val request = resource.path("smtp").path("message")
            .queryParamEscaped("requireEmailVerification", requiredEmailVerification).requestJSON()
        request.authenticate(tokenHolder).post(Entity.json(message), String::class.java)
    }

    fun locales(partial: FieldPartial<Locale>? = null): List<LocaleJSON> {
        val request = resource.path("locales").fieldsParam(partial).requestJSON()
        // The anonymous GenericType subclass keeps the List<LocaleJSON> element type at runtime,
        // which a plain class literal would lose to erasure.
        return request.authenticate(tokenHolder).get(object : GenericType<List<LocaleJSON>>() {})
    }

    /**
     * Both targetVersion and partial may be null and are passed on unchanged; the empty JSON body
     * means the request is defined by the path and query alone.
     */
    fun backupData(targetVersion: String? = null, partial: FieldPartial<BackupStatus>? = null): BackupStatusJSON {
        val request = resource.path("backupData").fieldsParam(partial)
            .queryParamEscaped("targetVersion", targetVersion).requestJSON()
        return request.authenticate(tokenHolder).post(Entity.json(""), BackupStatusJSON::class.java)
    }

    fun updateStatus(partial: FieldPartial<UpdateStatus>? = null): UpdateStatusJSON {
        val request = resource.path("updateStatus").fieldsParam(partial).requestJSON()
        return request.authenticate(tokenHolder).get(UpdateStatusJSON::class.java)
    }

    /**
     * The nested client shares this client's token holder and builds its target from
     * resource.id(settingId), so all of its calls run beneath that one setting.
     */
    fun getUsersClient(settingId: String): UserClient = UserClient(resource.id(settingId), tokenHolder)

    fun getAutoJoinGroupsClient(settingId: String): AutoJoinGroupClient = AutoJoinGroupClient(resource.id(settingId), tokenHolder)

    @Deprecated(replaceWith = ReplaceWith(expression = "getAutoJoinGroupsClient(settingId)"), message = "Replace with getAutoJoinGroupsClient()")
    fun getAutojoingroupsClient(settingId: String): AutoJoinGroupClient = getAutoJoinGroupsClient(settingId)

    companion object {
        @JvmStatic
        @Deprecated(replaceWith = ReplaceWith(expression = "Filter()", imports = arrayOf("jetbrains.jetpass.client.Filter")), message = "Replace with Filter()")
        fun filter(): Filter = Filter()
    }

    /**
     * Uses the same request pattern as the outer client, applied to the users subresource of one
     * setting. getUser does not map 404 to null, so a missing user surfaces as an exception from
     * the HTTP call.
     */
    class UserClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("users")

        fun addUser(user: UserJSON, partial: FieldPartial<User>?): UserJSON {
            val request = resource.fieldsParam(partial).requestJSON()
            return request.authenticate(tokenHolder).post(Entity.json(user), UserJSON::class.java)
        }

        fun getUserPage(filter: BaseFilter<*>? = null,
                        partial: FieldPartial<User>? = Partial.user(User.ID)): UserClient.Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON()
            return request.authenticate(tokenHolder).get(Page::class.java)
        }

        fun getUser(userId: String, partial: FieldPartial<User>?): UserJSON {
            val request = resource.id(userId).fieldsParam(partial).requestJSON()
            return request.authenticate(tokenHolder).get(UserJSON::class.java)
        }

        fun removeUser(userId: String) {
            resource.removeSubresource(userId, tokenHolder)
        }

        /**
         * JAXB field access binds the "users" element straight into the private field. When the
         * reply has no such list, the field stays null and both accessors return an empty list
         * instead.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<UserJSON>() {
            @XmlElement(name = "users")
            private val rawUsers: List<UserJSON>? = null

            val users: List<UserJSON>
                get() = rawUsers ?: emptyList()

            override fun getItems(): List<UserJSON>
                = rawUsers ?: emptyList()
        }

        companion object {
            @Deprecated(replaceWith = ReplaceWith(expression = "Filter()", imports = arrayOf("jetbrains.jetpass.client.Filter")), message = "Replace with Filter()")
            @JvmStatic
            fun filter() = Filter()
        }

    }

    /**
     * Uses the same request pattern, applied to the autojoingroups subresource of one setting;
     * getAutoJoinGroup also lets a 404 propagate as an exception.
     */
    class AutoJoinGroupClient(idResource: WebTarget, val tokenHolder: TokenHolder<*>?) {
        val resource = idResource.path("autojoingroups")

        fun addAutoJoinGroup(group: UserGroupJSON, partial: FieldPartial<UserGroup>?): UserGroupJSON {
            val request = resource.fieldsParam(partial).requestJSON()
            return request.authenticate(tokenHolder).post(Entity.json(group), UserGroupJSON::class.java)
        }

        fun getAutoJoinGroupPage(
            filter: BaseFilter<*>? = null,
            partial: FieldPartial<UserGroup>? = Partial.userGroup(
                UserGroup.ID
            )
        ): AutoJoinGroupClient.Page {
            val request = resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON()
            return request.authenticate(tokenHolder).get(Page::class.java)
        }

        fun getAutoJoinGroup(groupId: String, partial: FieldPartial<UserGroup>?): UserGroupJSON {
            val request = resource.id(groupId).fieldsParam(partial).requestJSON()
            return request.authenticate(tokenHolder).get(UserGroupJSON::class.java)
        }

        /**
         * Sends DELETE with keepUsers as a query parameter, false by default, and discards the
         * String reply.
         */
        fun removeAutoJoinGroup(groupId: String, keepUsers: Boolean = false) {
            val request = resource.id(groupId).queryParamEscaped("keepUsers", keepUsers).requestJSON()
            request.authenticate(tokenHolder).delete(String::class.java)
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        class Page : BasePage<UserGroupJSON>() {
            @XmlElement(name = "autojoingroups")
            private val rawAutojoingroups: List<UserGroupJSON>? = null

            val autojoingroups: List<UserGroupJSON>
                get() = rawAutojoingroups ?: emptyList()

            override fun getItems(): List<UserGroupJSON>
                = rawAutojoingroups ?: emptyList()
        }

        companion object {
            @Deprecated(replaceWith = ReplaceWith(expression = "Filter()", imports = arrayOf("jetbrains.jetpass.client.Filter")), message = "Replace with Filter()")
            @JvmStatic
            fun filter() = Filter()
        }
    }

    /**
     * Applies the same null-to-empty rule to the "settings" list. getItems lets BasePage code read
     * the entries without knowing the element name.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<SettingsJSON>() {
        @XmlElement(name = "settings")
        private val rawSettings: List<SettingsJSON>? = null

        val settings: List<SettingsJSON>
            get() = rawSettings ?: emptyList()

        override fun getItems(): List<SettingsJSON>
            = rawSettings ?: emptyList()
    }
}
