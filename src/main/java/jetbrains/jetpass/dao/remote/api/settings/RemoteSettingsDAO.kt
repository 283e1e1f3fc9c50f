/*
 * Gives remote access to settings items through a SettingClient and converts domain settings
 * objects to their JSON DTOs. Reads go through fetchPage and fetchItem, and each typed getter
 * picks the first loaded item of its subtype from getAllItems. Updates and deletes are passed to
 * the client, and creation always throws. Test, backup, SMTP and auto-join calls catch
 * WebApplicationException and rethrow the result of wrapClientException; auto-join changes then
 * call remoteAPI.syncNow.
 */
package jetbrains.jetpass.dao.remote.api.settings

import java.util.HashMap

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.settings.BackupSettings
import jetbrains.jetpass.api.settings.ImportSettings
import jetbrains.jetpass.api.settings.InternalSettings
import jetbrains.jetpass.api.settings.JabberSettings
import jetbrains.jetpass.api.settings.LicenseSettings
import jetbrains.jetpass.api.settings.PublicSettings
import jetbrains.jetpass.api.settings.SMTPMessage
import jetbrains.jetpass.api.settings.SMTPSettings
import jetbrains.jetpass.api.settings.Settings
import jetbrains.jetpass.api.settings.ThrottlingSettings
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.accounts.SettingClient
import jetbrains.jetpass.dao.api.settings.SettingsDAO
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.dao.remote.api.RemoteItemAccessor
import jetbrains.jetpass.dao.remote.api.RemoteMutableDAO
import jetbrains.jetpass.dao.remote.api.util.ItemRemoteRelationEnd
import jetbrains.jetpass.dao.remote.api.util.RemoteRelationEnd
import jetbrains.jetpass.rest.dto.BackupSettingsJSON
import jetbrains.jetpass.rest.dto.ImportSettingsJSON
import jetbrains.jetpass.rest.dto.InternalSettingsJSON
import jetbrains.jetpass.rest.dto.JabberSettingsJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.PublicSettingsJSON
import jetbrains.jetpass.rest.dto.SettingsJSON
import jetbrains.jetpass.rest.dto.SmtpMessageJSON
import jetbrains.jetpass.rest.dto.SmtpSettingsJSON
import jetbrains.jetpass.rest.dto.ThrottlingSettingsJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

/**
 * The base class gets a default partial that names only the ID and ALIASES settings fields.
 */
class RemoteSettingsDAO(var client: SettingClient) : RemoteMutableDAO<Settings, SettingsJSON, Partial.Settings>(
        Partial.settings(Partial.Settings.ID, Partial.Settings.ALIASES())), SettingsDAO {

    /**
     * Keys are concrete settings classes. getItemAccessor looks up the exact runtime class of a
     * DTO, so a class without its own entry gets null.
     */
    val settingsItemAccessor: MutableMap<Class<out Settings>, RemoteItemAccessor<*, *>> = HashMap(1)

    /**
     * Settings cannot be created remotely, so any create that reaches this point fails with
     * UnsupportedOperationException.
     */
    protected override fun doCreate(json: SettingsJSON, partial: FieldPartial<Partial.Settings>): SettingsJSON {
        throw UnsupportedOperationException()
    }

    protected override fun doUpdate(id: String, change: SettingsJSON) {
        client.updateSetting(id, change)
    }

    protected override fun doDelete(id: String, successor: String?) {
        client.deleteSetting(id, successor)
    }

    /**
     * The SettingsJSON branch is checked first, so an item that is already a DTO comes back
     * unchanged even if it also implements one of the subtype interfaces below. Any other item is
     * wrapped in the DTO for the first interface it matches, and an unmatched type raises
     * IllegalArgumentException.
     */
    public override fun toJSON(item: Settings): SettingsJSON {
        return when (item) {
            is SettingsJSON -> item
            is LicenseSettings -> LicenseJSON(item)
            is PublicSettings -> PublicSettingsJSON(item)
            is InternalSettings -> InternalSettingsJSON(item)
            is SMTPSettings -> SmtpSettingsJSON(item)
            is JabberSettings -> JabberSettingsJSON(item)
            is BackupSettings -> BackupSettingsJSON(item)
            is ImportSettings -> ImportSettingsJSON(item)
            is ThrottlingSettings -> ThrottlingSettingsJSON(item)
            else -> throw IllegalArgumentException("Unknown type of settings " + item.javaClass.name)
        }
    }

    /**
     * Builds a bare DTO that has only its id set.
     */
    override fun newJSON(id: String): SettingsJSON {
        val json = SettingsJSON()
        json.id = id
        return json
    }

    /**
     * No locale list is offered, so callers must handle null.
     */
    override fun getAvailableLocales(): Iterable<jetbrains.jetpass.api.settings.Locale>?
        = null

    // Returns the first loaded settings item of the requested type
    private inline fun <reified S : Settings> getByType(): S {
        // The sequence is lazy and stops at the first match. If no loaded item has type S, first()
        // throws NoSuchElementException, and so does every typed getter below.
        return getAllItems().asSequence().filterIsInstance(S::class.java).first()
    }

    public override fun getPublicSettings(): PublicSettings {
        return getByType<PublicSettings>()
    }

    public override fun getInternalSettings(): InternalSettings {
        return getByType<InternalSettings>()
    }

    public override fun getLicenseSettings(): LicenseSettings {
        return getByType<LicenseSettings>()
    }

    public override fun getSMTPSettings(): SMTPSettings {
        return getByType<SMTPSettings>()
    }

    public override fun getJabberSettings(): JabberSettings {
        return getByType<JabberSettings>()
    }

    public override fun getBackupSettings(): BackupSettings {
        return getByType<BackupSettings>()
    }

    public override fun getImportSettings(): ImportSettings {
        return getByType<ImportSettings>()
    }

    public override fun getThrottlingSettings(): ThrottlingSettings {
        return getByType<ThrottlingSettings>()
    }

    public override fun getUpdateStatus(): Nothing {
        throw UnsupportedOperationException()
    }

    /**
     * Resolves the current SMTP settings item and tests it against the given address using that
     * item's id.
     */
    public override fun testEmail(email: String) {
        testSettings(getSMTPSettings(), email)
    }

    public override fun testJabber(jabber: String) {
        testSettings(getJabberSettings(), jabber)
    }

    /**
     * Shared by testEmail and testJabber. The settings id is used both for the request and to give
     * context to a wrapped error.
     */
    private fun testSettings(settings: Settings, contact: String) {
        val id = settings.getId()
        try {
            client.test(id, contact, null)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, id)
        }
    }

    /**
     * A backup is not tied to a settings item, so wrapClientException gets a null id.
     */
    public override fun backup(targetVersion: String?): BackupSettings.Status {
        val id = null
        try {
            return client.backupData(targetVersion, null)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, id)
        }

    }

    /**
     * Both the license and the group must exist before the call. The child is sent with a partial
     * that holds only "id", and the id in the reply is resolved to a group through the user group
     * side of the relation.
     */
    public override fun addAutoJoinGroup(license: LicenseSettings, group: UserGroup): UserGroup {
        val parentDAO = this
        val childDAO = remoteAPI.userGroupDAO

        val parentEnd = ItemRemoteRelationEnd(parentDAO, license)
        val childEnd = ItemRemoteRelationEnd(childDAO, group)
        val parentId = parentEnd.checkExists()
        childEnd.checkExists()
        val childJSON = childEnd.toJSON()
        val childIdPartial = childEnd.dao.createPartial("id")

        val receiver = parentEnd.dao
        // Declared outside the try block so the result can be used after the error handling.
        val item: IdItem
        try {
            item = client.getAutoJoinGroupsClient(parentId).addAutoJoinGroup(childJSON, childIdPartial)
        } catch (ex: WebApplicationException) {
            throw receiver.wrapClientException(ex, parentId)
        }

        // syncNow runs before resolve, so the returned group is looked up only after the sync.
        receiver.remoteAPI.syncNow()
        return childEnd.resolve(item.id)
    }

    public override fun removeAutoJoinGroup(license: LicenseSettings, group: UserGroup) {
        // Uses keepUsers = false by default.
        removeAutoJoinGroup(license, group, false)
    }

    /**
     * Checks that both ends exist, then removes the link on the license's auto-join client.
     * keepUsers is passed through unchanged.
     */
    public override fun removeAutoJoinGroup(license: LicenseSettings, group: UserGroup, keepUsers: Boolean) {
        val parentDAO = this
        val childDAO = remoteAPI.userGroupDAO
        val parentEnd = ItemRemoteRelationEnd(parentDAO, license)
        val childEnd = ItemRemoteRelationEnd(childDAO, group)
        val parentId = parentEnd.checkExists()
        val childId = childEnd.checkExists()

        val receiver = parentEnd.dao
        try {
            client.getAutoJoinGroupsClient(parentId).removeAutoJoinGroup(childId, keepUsers)
        } catch (ex: WebApplicationException) {
            throw receiver.wrapClientException(ex, parentId)
        }

        receiver.remoteAPI.syncNow()
    }

    /**
     * No WebApplicationException handling here, so client errors propagate unwrapped.
     */
    public override fun reset(settingID: String): Settings {
        return client.reset(settingID, null)
    }

    /**
     * The wrap happens inside the try, but only WebApplicationException is converted. As with
     * backup, the error carries a null id.
     */
    public override fun sendSMTPMessage(message: SMTPMessage, requireEmailVerification: Boolean) {
        val id = null
        try {
            val json = SmtpMessageJSON.wrap(message)
            client.sendSMTPMessage(json, requireEmailVerification)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, id)
        }

    }

    /**
     * Builds a partial that requests a single named settings field. addAutoJoinGroup uses the same
     * method on the user group DAO to ask for "id" only.
     */
    override fun createPartial(fieldName: String): FieldPartial<Partial.Settings> {
        return Partial.settings(Partial.Settings(fieldName))
    }

    protected override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Settings>): Page<SettingsJSON> {
        return client.getSettingPage(filter, partial)
    }

    protected override fun fetchItem(id: String, partial: FieldPartial<Partial.Settings>): SettingsJSON? {
        return client.getSetting(id, partial)
    }

    /**
     * Unchecked cast. The map stores accessors with wildcard types, so it is assumed that each
     * entry matches Settings and SettingsJSON.
     */
    override fun getItemAccessor(dto: SettingsJSON): RemoteItemAccessor<Settings, SettingsJSON>? {
        return settingsItemAccessor.get(dto.javaClass) as RemoteItemAccessor<Settings, SettingsJSON>?
    }
}
