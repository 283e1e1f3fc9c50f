/*
 * Adapts a remote accounts service to the API interface by holding one remote DAO per domain area
 * and keeping their local item stores in step with the server. The create factory builds the DAOs
 * from the accounts client's sub-clients, wires a permission cache updater over them and then runs
 * init, which registers every domain type in a type-to-store map and initializes an item accessor
 * for each. Synchronization goes through sync: a full pass asks every distinct store to sync,
 * while later passes fetch an event delta, route each event to its target store by type name and
 * notify that store's listeners. After each pass the permission cache updater uses the events to
 * decide whether the permission cache is marked dirty or rebuilt. User change events also drop
 * removed permanent tokens from the request validator's cache.
 */
package jetbrains.jetpass.dao.remote.api

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.authority.ProjectTeam
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.authority.UserGroup
import jetbrains.jetpass.api.authority.details.UserDetails
import jetbrains.jetpass.api.authority.module.AuthModule
import jetbrains.jetpass.api.event.AggregationChange
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.api.event.PrimitiveChange
import jetbrains.jetpass.api.security.Permission
import jetbrains.jetpass.api.security.Project
import jetbrains.jetpass.api.security.Role
import jetbrains.jetpass.api.settings.BackupSettings
import jetbrains.jetpass.api.settings.ImportSettings
import jetbrains.jetpass.api.settings.InternalSettings
import jetbrains.jetpass.api.settings.JabberSettings
import jetbrains.jetpass.api.settings.LicenseSettings
import jetbrains.jetpass.api.settings.PublicSettings
import jetbrains.jetpass.api.settings.SMTPSettings
import jetbrains.jetpass.api.settings.Settings
import jetbrains.jetpass.api.settings.ThrottlingSettings
import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.api.ClientCertificateAuthModule
import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.api.ClientCertificateUserDetails
import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.json.ClientCertificateAuthModuleJSON
import jetbrains.jetpass.auth.module.clientcert.dnq.rest.client.json.ClientCertificateUserDetailsJSON
import jetbrains.jetpass.auth.module.core.rest.client.api.CoreAuthModule
import jetbrains.jetpass.auth.module.core.rest.client.api.EmailUserDetails
import jetbrains.jetpass.auth.module.core.rest.client.api.LoginUserDetails
import jetbrains.jetpass.auth.module.core.rest.client.json.CoreauthmoduleJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.EmailuserdetailsJSON
import jetbrains.jetpass.auth.module.core.rest.client.json.LoginuserdetailsJSON
import jetbrains.jetpass.auth.module.github.rest.client.api.GithubAuthModule
import jetbrains.jetpass.auth.module.github.rest.client.api.GithubUserDetails
import jetbrains.jetpass.auth.module.github.rest.client.json.GithubauthmoduleJSON
import jetbrains.jetpass.auth.module.github.rest.client.json.GithubdetailsJSON
import jetbrains.jetpass.auth.module.google.rest.client.api.GoogleAuthModule
import jetbrains.jetpass.auth.module.google.rest.client.api.GoogleUserDetails
import jetbrains.jetpass.auth.module.google.rest.client.json.GoogleauthmoduleJSON
import jetbrains.jetpass.auth.module.google.rest.client.json.GoogledetailsJSON
import jetbrains.jetpass.auth.module.jba.rest.client.api.JBAAuthModule
import jetbrains.jetpass.auth.module.jba.rest.client.api.JBAUserDetails
import jetbrains.jetpass.auth.module.jba.rest.client.json.JbaauthmoduleJSON
import jetbrains.jetpass.auth.module.jba.rest.client.json.JbadetailsJSON
import jetbrains.jetpass.auth.module.jira.rest.client.api.JiraAuthModule
import jetbrains.jetpass.auth.module.jira.rest.client.api.JiraUserDetails
import jetbrains.jetpass.auth.module.jira.rest.client.json.JiraauthmoduleJSON
import jetbrains.jetpass.auth.module.jira.rest.client.json.JiradetailsJSON
import jetbrains.jetpass.auth.module.ldap.rest.client.api.LdapAuthModule
import jetbrains.jetpass.auth.module.ldap.rest.client.api.LdapUserDetails
import jetbrains.jetpass.auth.module.ldap.rest.client.json.LdapauthmoduleJSON
import jetbrains.jetpass.auth.module.ldap.rest.client.json.LdapdetailsJSON
import jetbrains.jetpass.auth.module.oauth2.rest.client.api.OAuth2AuthModule
import jetbrains.jetpass.auth.module.oauth2.rest.client.api.OAuth2UserDetails
import jetbrains.jetpass.auth.module.oauth2.rest.client.json.Oauth2authmoduleJSON
import jetbrains.jetpass.auth.module.oauth2.rest.client.json.Oauth2detailsJSON
import jetbrains.jetpass.auth.module.openid.rest.client.api.OpenIDAuthModule
import jetbrains.jetpass.auth.module.openid.rest.client.api.OpenIDUserDetails
import jetbrains.jetpass.auth.module.openid.rest.client.json.OpenidauthmoduleJSON
import jetbrains.jetpass.auth.module.openid.rest.client.json.OpeniddetailsJSON
import jetbrains.jetpass.auth.module.saml.rest.client.api.SamlAuthModule
import jetbrains.jetpass.auth.module.saml.rest.client.api.SamlUserDetails
import jetbrains.jetpass.auth.module.saml.rest.client.json.SamlAuthModuleJSON
import jetbrains.jetpass.auth.module.saml.rest.client.json.SamlUserDetailsJSON
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.resource.PermanentTokenCache
import jetbrains.jetpass.client.resource.RequestValidator
import jetbrains.jetpass.dao.api.API
import jetbrains.jetpass.dao.api.Listener
import jetbrains.jetpass.dao.api.permissionCache.PermissionCache
import jetbrains.jetpass.dao.api.permissionCache.PermissionCacheImpl
import jetbrains.jetpass.dao.remote.HubAPI
import jetbrains.jetpass.dao.remote.api.authority.RemoteAuthModuleDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteProjectTeamDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserDetailsDAO
import jetbrains.jetpass.dao.remote.api.authority.RemoteUserGroupDAO
import jetbrains.jetpass.dao.remote.api.dashboard.RemoteDashboardDAO
import jetbrains.jetpass.dao.remote.api.event.RemoteEventDAO
import jetbrains.jetpass.dao.remote.api.metrics.RemoteMetricsDAO
import jetbrains.jetpass.dao.remote.api.security.RemotePermissionDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteProjectDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteProjectRoleDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteResourceDAO
import jetbrains.jetpass.dao.remote.api.security.RemoteRoleDAO
import jetbrains.jetpass.dao.remote.api.settings.RemoteSettingsDAO
import jetbrains.jetpass.dao.remote.api.ssl.RemoteCertificateDAO
import jetbrains.jetpass.dao.remote.api.ssl.RemoteKeyStoreDAO
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import jetbrains.jetpass.dao.remote.api.widget.RemoteWidgetDAO
import jetbrains.jetpass.rest.dto.BackupSettingsJSON
import jetbrains.jetpass.rest.dto.ImportSettingsJSON
import jetbrains.jetpass.rest.dto.InternalSettingsJSON
import jetbrains.jetpass.rest.dto.JabberSettingsJSON
import jetbrains.jetpass.rest.dto.LicenseJSON
import jetbrains.jetpass.rest.dto.PublicSettingsJSON
import jetbrains.jetpass.rest.dto.SmtpSettingsJSON
import jetbrains.jetpass.rest.dto.ThrottlingSettingsJSON

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import mu.KLogging

/**
 * [RemoteAPI] implements [jetbrains.jetpass.dao.api.API] through remote data stores
 */
open class RemoteAPI protected constructor(val client: BaseAccountsClient, val requestValidator: RequestValidator,
                                           private val syncInterval: Long) : RemoteItemStoreContainer, API {
    /**
     * Listeners told by fireFieldFetchRequested when a DAO asks for a field; the list changes only
     * through addFieldFetchListener and removeFieldFetchListener.
     */
    private val fieldFetchListeners = ArrayList<FieldFetchListener>(1)
    /**
     * Each DAO getter reads a lateinit field that create fills through the matching protected
     * setter; a getter called before that throws UninitializedPropertyAccessException, so init and
     * sync depend on every setter having run.
     */
    override fun getEventDAO(): RemoteEventDAO
        = myEventDAO
        protected fun setEventDAO(value: RemoteEventDAO) {
            myEventDAO = value
        }
    override fun getServiceDAO(): RemoteServiceDAO
        = myServiceDAO
        protected fun setServiceDAO(value: RemoteServiceDAO) {
            myServiceDAO = value
        }
    override fun getResourceDAO(): RemoteResourceDAO
        = myResourceDAO
        protected fun setResourceDAO(value: RemoteResourceDAO) {
            myResourceDAO = value
        }
    override fun getProjectRoleDAO(): RemoteProjectRoleDAO
        = myProjectRoleDAO
        protected fun setProjectRoleDAO(value: RemoteProjectRoleDAO) {
            myProjectRoleDAO = value
        }
    override fun getPermissionDAO(): RemotePermissionDAO
        = myPermissionDAO
        protected fun setPermissionDAO(value: RemotePermissionDAO) {
            myPermissionDAO = value
        }
    override fun getRoleDAO(): RemoteRoleDAO
        = myRoleDAO
        protected fun setRoleDAO(value: RemoteRoleDAO) {
            myRoleDAO = value
        }
    override fun getProjectDAO(): RemoteProjectDAO
        = myProjectDAO
        protected fun setProjectDAO(value: RemoteProjectDAO) {
            myProjectDAO = value
        }
    override fun getUserDAO(): RemoteUserDAO
        = myUserDAO
        protected fun setUserDAO(value: RemoteUserDAO) {
            myUserDAO = value
        }
    override fun getUserGroupDAO(): RemoteUserGroupDAO
        = myUserGroupDAO
        protected fun setUserGroupDAO(value: RemoteUserGroupDAO) {
            myUserGroupDAO = value
        }
    override fun getUserDetailsDAO(): RemoteUserDetailsDAO
        = myUserDetailsDAO
        protected fun setUserDetailsDAO(value: RemoteUserDetailsDAO) {
            myUserDetailsDAO = value
        }
    override fun getAuthModuleDAO(): RemoteAuthModuleDAO
        = myAuthModuleDAO
        protected fun setAuthModuleDAO(value: RemoteAuthModuleDAO) {
            myAuthModuleDAO = value
        }
    override fun getSettingsDAO(): RemoteSettingsDAO
        = mySettingsDAO
        protected fun setSettingsDAO(value: RemoteSettingsDAO) {
            mySettingsDAO = value
        }
    override fun getKeyStoreDAO(): RemoteKeyStoreDAO
        = myKeyStoreDAO
        protected fun setKeyStoreDAO(value: RemoteKeyStoreDAO) {
            myKeyStoreDAO = value
        }
    override fun getCertificateDAO(): RemoteCertificateDAO
        = myCertificateDAO
        protected fun setCertificateDAO(value: RemoteCertificateDAO) {
            myCertificateDAO = value
        }
    override fun getMetricsDAO(): RemoteMetricsDAO
        = myMetricsDAO
        protected fun setMetricsDAO(value: RemoteMetricsDAO) {
            myMetricsDAO = value
        }
    override fun getWidgetDAO(): RemoteWidgetDAO
        = myWidgetDAO
        protected fun setWidgetDAO(value: RemoteWidgetDAO) {
            myWidgetDAO = value
        }
    override fun getProjectTeamDAO(): RemoteProjectTeamDAO
        = myProjectTeamDAO
        protected fun setProjectTeamDAO(value: RemoteProjectTeamDAO) {
            myProjectTeamDAO = value
        }
    override fun getDashboardDAO(): RemoteDashboardDAO
        = myDashboardDAO
        protected fun setDashboardDAO(value: RemoteDashboardDAO) {
            myDashboardDAO = value
        }
    /**
     * Maps a domain interface class to the store that serves it, and several keys share one value:
     * Settings and its subtypes map to the settings DAO, every registered UserDetails subtype to
     * the user details DAO and every AuthModule subtype to the auth module DAO, which is why the
     * full pass deduplicates the values.
     */
    private val remoteItemStores = HashMap<Class<*>, RemoteItemStore<*>>()
    /**
     * Assigned in create only after the DAOs exist, because its cache is built over them;
     * permissionCache, outOfSync and sync all read it.
     */
    private lateinit var permissionCacheUpdater: PermissionCacheUpdater
    /**
     * Volatile because the CHECK fast path in sync reads it without holding the lock; the NEVER
     * value means no pass has finished, so the next check gets past the time gate.
     */
    @Volatile
    private var lastSyncMoment = NEVER
    /**
     * False until the first full pass completes; while it is false, NOW and CHECK passes also fall
     * through to a full sync instead of an event delta. Only the full-sync branch writes it, and
     * always to true, so RESET forces a full pass without clearing it.
     */
    private val allSynced = AtomicBoolean(false)
    /**
     * Runnable given to the executor for periodic checks; a RuntimeException from a pass is logged
     * here instead of being thrown out of the scheduled task.
     */
    val syncChecker = Runnable {
        try {
            syncCheck()
        } catch (ex: RuntimeException) {
            logger.error("Synchronization failed", ex)
        }
    }

    /**
     * Chooses how sync behaves: RESET always runs a full pass over every store, NOW fetches the
     * event delta or does a full pass if none has completed yet, and CHECK acts like NOW but only
     * once the last pass is older than syncInterval.
     */
    enum class SyncState {
        RESET,
        NOW,
        CHECK
    }

    /**
     * Constructor used by create; with a non-null executor it hands over syncChecker with
     * syncInterval, and with a null executor nothing is scheduled, so passes happen only through
     * explicit calls.
     */
    protected constructor(client: BaseAccountsClient,
                          requestValidator: RequestValidator,
                          syncInterval: Long,
                          executor: ScheduledExecutor?) : this(client, requestValidator, syncInterval) {
        executor?.scheduleAtFixedRate(syncChecker, syncInterval)
    }

    /**
     * Delegates to the updater's cache, so it is readable only after create has assigned
     * permissionCacheUpdater.
     */
    val permissionCache: PermissionCache get() = permissionCacheUpdater.permissionCache

    private lateinit var myEventDAO: RemoteEventDAO
    private lateinit var myServiceDAO: RemoteServiceDAO
    private lateinit var myResourceDAO: RemoteResourceDAO
    private lateinit var myProjectRoleDAO: RemoteProjectRoleDAO
    private lateinit var myPermissionDAO: RemotePermissionDAO
    private lateinit var myRoleDAO: RemoteRoleDAO
    private lateinit var myProjectDAO: RemoteProjectDAO
    private lateinit var myUserDAO: RemoteUserDAO
    private lateinit var myUserGroupDAO: RemoteUserGroupDAO
    private lateinit var myUserDetailsDAO: RemoteUserDetailsDAO
    private lateinit var myAuthModuleDAO: RemoteAuthModuleDAO
    private lateinit var mySettingsDAO: RemoteSettingsDAO
    private lateinit var myKeyStoreDAO: RemoteKeyStoreDAO
    private lateinit var myCertificateDAO: RemoteCertificateDAO
    private lateinit var myMetricsDAO: RemoteMetricsDAO
    private lateinit var myWidgetDAO: RemoteWidgetDAO
    private lateinit var myDashboardDAO: RemoteDashboardDAO
    private lateinit var myProjectTeamDAO: RemoteProjectTeamDAO
    /**
     * Must run after every DAO is assigned. The sequenceOf arguments are evaluated eagerly, so
     * each init call registers its type in remoteItemStores and its accessor in the owning DAO
     * before forEach initializes any accessor; by the time the first accessor's init runs, the map
     * already holds every type. The event DAO is initialized last, after all item accessors.
     */
    private fun init() {
        // Start listening for user tokens changes
        userDAO.addListener(permanentTokenCacheUpdater)
        // Subtype entries follow their parent DAO's own registration:
        // initRemoteItemStore(settingsDAO) registers Settings, then each settings call adds
        // another key that points at the same DAO. The service entry passes DEFAULT_ROLES' name as
        // a field-wrap exclusion to its accessor.
        sequenceOf<RemoteItemAccessor<*, *>>(
                initRemoteItemStore(eventDAO),
                initRemoteItemStore(serviceDAO, Partial.Service.DEFAULT_ROLES().name),
                initRemoteItemStore(settingsDAO),
                initSettingsRemoteItemStore<LicenseSettings, LicenseJSON>(),
                initSettingsRemoteItemStore<PublicSettings, PublicSettingsJSON>(),
                initSettingsRemoteItemStore<InternalSettings, InternalSettingsJSON>(),
                initSettingsRemoteItemStore<SMTPSettings, SmtpSettingsJSON>(),
                initSettingsRemoteItemStore<JabberSettings, JabberSettingsJSON>(),
                initSettingsRemoteItemStore<BackupSettings, BackupSettingsJSON>(),
                initSettingsRemoteItemStore<ImportSettings, ImportSettingsJSON>(),
                initSettingsRemoteItemStore<ThrottlingSettings, ThrottlingSettingsJSON>(),
                initRemoteItemStore(metricsDAO),
                initRemoteItemStore(keyStoreDAO),
                initRemoteItemStore(certificateDAO),
                initRemoteItemStore(resourceDAO),
                initRemoteItemStore(projectRoleDAO),
                initRemoteItemStore(permissionDAO),
                initRemoteItemStore(roleDAO),
                initRemoteItemStore(projectDAO),
                initRemoteItemStore(userDAO),
                initRemoteItemStore(userGroupDAO),
                initRemoteItemStore(widgetDAO),
                initRemoteItemStore(dashboardDAO),
                initRemoteItemStore(projectTeamDAO),
                initRemoteItemStore(userDetailsDAO),
                // User details
                initUserDetailsRemoteItemStore<LdapUserDetails, LdapdetailsJSON>(),
                initUserDetailsRemoteItemStore<JiraUserDetails, JiradetailsJSON>(),
                initUserDetailsRemoteItemStore<OpenIDUserDetails, OpeniddetailsJSON>(),
                initUserDetailsRemoteItemStore<OAuth2UserDetails, Oauth2detailsJSON>(),
                initUserDetailsRemoteItemStore<JBAUserDetails, JbadetailsJSON>(),
                initUserDetailsRemoteItemStore<LoginUserDetails, LoginuserdetailsJSON>(),
                initUserDetailsRemoteItemStore<EmailUserDetails, EmailuserdetailsJSON>(),
                initUserDetailsRemoteItemStore<GithubUserDetails, GithubdetailsJSON>(),
                initUserDetailsRemoteItemStore<GoogleUserDetails, GoogledetailsJSON>(),
                initUserDetailsRemoteItemStore<ClientCertificateUserDetails, ClientCertificateUserDetailsJSON>(),
                initUserDetailsRemoteItemStore<SamlUserDetails, SamlUserDetailsJSON>(),
                // Auth modules
                initRemoteItemStore(authModuleDAO),
                initAuthModulesRemoteItemStore<LdapAuthModule, LdapauthmoduleJSON>(),
                initAuthModulesRemoteItemStore<JiraAuthModule, JiraauthmoduleJSON>(),
                initAuthModulesRemoteItemStore<OpenIDAuthModule, OpenidauthmoduleJSON>(),
                initAuthModulesRemoteItemStore<OAuth2AuthModule, Oauth2authmoduleJSON>(),
                initAuthModulesRemoteItemStore<JBAAuthModule, JbaauthmoduleJSON>(),
                initAuthModulesRemoteItemStore<CoreAuthModule, CoreauthmoduleJSON>(),
                initAuthModulesRemoteItemStore<GithubAuthModule, GithubauthmoduleJSON>(),
                initAuthModulesRemoteItemStore<GoogleAuthModule, GoogleauthmoduleJSON>(),
                initAuthModulesRemoteItemStore<ClientCertificateAuthModule, ClientCertificateAuthModuleJSON>(),
                initAuthModulesRemoteItemStore<SamlAuthModule, SamlAuthModuleJSON>()
        ).forEach { it.init() }
        eventDAO.init()
    }

    // Drops cached permanent tokens whose removal is reported by user change events
    private val permanentTokenCacheUpdater = object : Listener<User> {
        // Evaluates to "permanentTokens", the field name matched against changes in a user event;
        // ID_NAME below likewise evaluates to "id".
        private val PERMANENT_TOKENS_NAME = "getPermanentTokens".removePrefix("get").decapitalize()
        private val ID_NAME = "getId".removePrefix("get").decapitalize()

        // Creation events leave the token cache untouched; only updates and removals can drop
        // tokens.
        override fun added(added: Event) {

        }

        override fun removed(removed: Event) {
            invalidate(removed)
        }

        override fun updated(updated: Event) {
            invalidate(updated)
        }

        // Finds token ids removed from a user: an aggregation change on permanentTokens whose
        // child primitive change on id has a null new value yields that child's old value. For
        // example, children [id: "t1" -> null, id: null -> "t2"] give only "t1", since the second
        // has a non-null new value; null old values are discarded before the cache is touched.
        private fun invalidate(event: Event) {
            val removedId = event.changes.filter {
                PERMANENT_TOKENS_NAME == it.fieldName
            }.filterIsInstance<AggregationChange>().flatMap {
                it.childChanges
            }.filterIsInstance<PrimitiveChange>().filter {
                ID_NAME == it.fieldName && null == it.newValue
            }.map {
                it.oldValue
            }.filterNotNull()
            for (id in removedId)
                requestValidator.permanentTokenCache.invalidate(id)
        }
    }

    private inline fun <reified I : IdItem, J : I> initRemoteItemStore(remoteDAO: RemoteDAO<I, J, *>,
                                                                       vararg fieldWrapExclusions: String): RemoteItemAccessor<I, J> {
        val type = I::class.java
        remoteItemStores[type] = remoteDAO
        remoteDAO.remoteAPI = this
        val itemAccessor = RemoteItemAccessor<I, J>(type, this, *fieldWrapExclusions)
        remoteDAO.itemAccessor = itemAccessor
        return itemAccessor
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified I : Settings, reified J : I> initSettingsRemoteItemStore(): RemoteItemAccessor<I, J> {
        val type = I::class.java
        val dtoType = J::class.java
        remoteItemStores[type] = settingsDAO
        val itemAccessor = RemoteItemAccessor<I, J>(type, this)
        settingsDAO.settingsItemAccessor[dtoType as Class<Settings>] = itemAccessor
        return itemAccessor
    }

    /**
     * Same pattern as the settings variant for user details types: the accessor goes into the user
     * details DAO's map under the DTO class, and the interface class maps to that DAO in
     * remoteItemStores.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified I : UserDetails, reified J : I> initUserDetailsRemoteItemStore(): RemoteItemAccessor<I, J> {
        val type = I::class.java
        val dtoType = J::class.java
        val itemAccessor = RemoteItemAccessor<I, J>(type, this)
        userDetailsDAO.detailsRemoteItemAccessor[dtoType as Class<UserDetails>] = itemAccessor
        remoteItemStores[type] = userDetailsDAO
        return itemAccessor
    }

    /**
     * Same pattern again for auth module types, with the accessor keyed by the DTO class in the
     * auth module DAO's map.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified I : AuthModule, reified J : I> initAuthModulesRemoteItemStore(): RemoteItemAccessor<I, J> {
        val type = I::class.java
        val dtoType = J::class.java
        val itemAccessor = RemoteItemAccessor<I, J>(type, this)
        authModuleDAO.authModuleItemAccessor[dtoType as Class<AuthModule>] = itemAccessor
        remoteItemStores[type] = authModuleDAO
        return itemAccessor
    }

    /**
     * Exact-class lookup, so a subclass or unregistered class gives null; the String overload
     * further down matches by simple name instead.
     */
    override fun <I : IdItem> getRemoteDataStore(type: Class<I>): RemoteItemStore<I>? {
        @Suppress("UNCHECKED_CAST")
        return remoteItemStores[type] as RemoteItemStore<I>?
    }

    /**
     * The three public entry points map onto sync states: syncNow fetches the event delta at once,
     * syncCheck only once syncInterval has passed, and resyncAll syncs every store in full.
     */
    fun syncNow() {
        sync(SyncState.NOW)
    }

    fun syncCheck() {
        sync(SyncState.CHECK)
    }

    fun resyncAll() {
        sync(SyncState.RESET)
    }

    /**
     * Resets the last-sync time so the next syncCheck gets past the time gate; since allSynced
     * stays true, that pass fetches an event delta rather than a full resync. The permission cache
     * is marked dirty here only if an update was already pending.
     */
    fun outOfSync() {
        lastSyncMoment = NEVER
        permissionCacheUpdater.invalidate()
    }

    private fun sync(state: SyncState) {
        val syncStart = System.currentTimeMillis()
        // lastSyncMoment + syncInterval is a moment of last possible synchronization
        // iff this moment is in future then no need to start sync
        if (state == SyncState.CHECK && lastSyncMoment >= syncStart - syncInterval) {
            return
        }
        val newEvents: Iterable<Event>
        // The API's monitor serializes passes; the time test is repeated inside because another
        // thread may have finished a pass while this one waited, in which case a CHECK yields no
        // events.
        synchronized(this) {
            newEvents = if (state == SyncState.CHECK && syncStart <= lastSyncMoment + syncInterval) {
                emptyList()
            } else if (state != SyncState.RESET && allSynced.get()) {
                // The delta is fetched before lastSyncMoment moves, so if syncDelta throws the
                // time stays unchanged and the next check tries again.
                val syncDelta = eventDAO.syncDelta()
                lastSyncMoment = syncStart
                for (event in syncDelta) {
                    // Stores are found by the event's type name; an event for an unregistered type
                    // is logged with its target, author and timestamp and skipped, and
                    // notifyDAOListeners later passes over it too because no store matches.
                    val targetRemoteStore = getRemoteDataStore<IdItem>(event.targetType)
                    if (targetRemoteStore == null) {
                        logger.warn { getEventPresentation(event) }
                        continue
                    }
                    targetRemoteStore.newEvent(event)
                }
                // Listeners are notified only after every store has applied the whole delta, still
                // inside the lock.
                notifyDAOListeners(syncDelta)
                // The delta becomes newEvents so the permission cache updater can inspect it after
                // the lock is released.
                syncDelta
            } else {
                // distinct collapses the DAOs registered under several keys, so the settings, user
                // details and auth module DAOs each sync once per full pass.
                remoteItemStores.values.distinct().forEach {
                    it.sync()
                }
                allSynced.set(true)
                // A full pass always flags the permission cache for a rebuild, and hands no events
                // onward since none were fetched.
                permissionCacheUpdater.requirePermissionCacheUpdate()
                lastSyncMoment = syncStart
                emptyList()
            }
        }
        // Runs outside the lock using allSynced as read now: when it is true a pending update
        // rebuilds the cache, otherwise the cache is only marked dirty.
        permissionCacheUpdater.afterSync(allSynced.get(), newEvents)
    }

    /**
     * Decides when the permission cache is rebuilt: events checked after each pass, or a full
     * pass, set updateRequired, and afterSync turns a pending update into setDirty followed by
     * init, clearing the flag.
     */
    private class PermissionCacheUpdater(val permissionCache: PermissionCache) {

        /**
         * Set by affecting events, by a full pass or by requirePermissionCacheUpdate; cleared only
         * in afterSync just before the cache is rebuilt.
         */
        @Volatile
        private var updateRequired = false
        /**
         * Simple names compared with Event.targetType for CREATE and REMOVE events, so creating or
         * removing a User, UserGroup, ProjectTeam, Role, Permission or Project affects
         * permissions.
         */
        private val permissionCacheAffectingTypes = hashSetOf(
                User::class.java.simpleName,
                UserGroup::class.java.simpleName,
                ProjectTeam::class.java.simpleName,
                Role::class.java.simpleName,
                Permission::class.java.simpleName,
                Project::class.java.simpleName
        )
        /**
         * Entries have the form "Type.field", e.g. field<User>("groups") gives "User.groups"; an
         * UPDATE matches when targetType plus '.' plus any change's fieldName is in the set.
         * LicenseSettings appears only here, so creating or removing it does not count, but a
         * change to licenseKey or licenseName does.
         */
        private val permissionCacheAffectingFields = hashSetOf(
                field<User>("projectRoles"),
                field<UserGroup>("projectRoles"),
                field<ProjectTeam>("projectRoles"),
                field<User>("groups"),
                field<User>("teams"),
                field<UserGroup>("teams"),
                field<UserGroup>("parent"),
                field<Role>("permissions"),
                field<Permission>("global"),
                field<LicenseSettings>("licenseKey"),
                field<LicenseSettings>("licenseName")
        )

        /**
         * Every event is examined, so each affected user's handle is invalidated even once an update is pending.
         */
        fun checkIfEventAffectsPermissionCache(events: Iterable<Event>) {
            // count is used rather than any, so the predicate and its side effect run on every
            // event instead of stopping at the first match.
            if (events.count { isPermissionsCacheAffected(it) } > 0) {
                updateRequired = true
            }
        }

        private fun isPermissionsCacheAffected(event: Event): Boolean {
            // fromString can give null for an unknown string, which falls into the else branch as
            // not affecting.
            val eventType = Event.Type.fromString(event.type)
            val isAffected = when (eventType) {
                Event.Type.CREATE, Event.Type.REMOVE -> permissionCacheAffectingTypes.contains(event.targetType)
                // For example, an UPDATE on a Role whose changes include "permissions" builds
                // "Role.permissions", which is in the set, while a change only to some other Role
                // field is not.
                Event.Type.UPDATE -> event.changes.any { change ->
                    permissionCacheAffectingFields.contains(event.targetType + '.' + change.fieldName)
                }
                else -> false
            }
            // Only User events invalidate a per-user handle, keyed by the event's targetId; the
            // other affecting types rely on the cache-wide rebuild.
            if (isAffected && event.targetType == User::class.java.simpleName) {
                permissionCache.invalidateUserHandle(event.targetId)
            }
            return isAffected
        }

        fun requirePermissionCacheUpdate() {
            updateRequired = true
        }

        /**
         * Marks the cache dirty without rebuilding it, and only while an update is pending; with
         * nothing pending it does nothing.
         */
        fun invalidate() {
            if (updateRequired) {
                permissionCache.setDirty()
            }
        }

        /**
         * Events are checked first so that an affecting event in this pass counts toward the
         * rebuild decision below.
         */
        fun afterSync(allSynced: Boolean, events: Iterable<Event>) {
            checkIfEventAffectsPermissionCache(events)
            if (allSynced) {
                if (updateRequired) {
                    updateRequired = false
                    permissionCache.setDirty()
                    permissionCache.init()
                }
            } else {
                invalidate()
            }
        }

        /**
         * Builds the "Type.field" key from T's simple name, the same form
         * isPermissionsCacheAffected builds from targetType and fieldName.
         */
        private inline fun <reified T> field(fieldName: String): String =
                StringBuilder().append(T::class.java.simpleName).append('.').append(fieldName).toString()
    }

    /**
     * Produces three tab-indented lines for target, author and timestamp, each ending in a
     * newline; sync logs it as a warning for events whose target type has no store.
     */
    internal fun getEventPresentation(event: Event): String {
        val sb = StringBuilder()
        sb.append("\t").append("Target: ").append(event.targetType).append(" ").append(event.targetPresentation).append("\n")
        sb.append("\t").append("Author: ").append(event.authorType).append(" ").append(event.authorPresentation).append("\n")
        sb.append("\t").append("Timestamp: ").append(event.timestamp).append("\n")
        return sb.toString()
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyDAOListeners(newEvents: Iterable<Event>) {
        for (event in newEvents) {
            val remoteDataStore = getRemoteDataStore<IdItem>(event.targetType)
            if (remoteDataStore is ObservableDAO) {
                for (listener in remoteDataStore.listeners) {
                    val eventType = Event.Type.fromString(event.type)
                            ?: throw IllegalArgumentException("Unknown event type: " + event.type)
                    try {
                        when (eventType) {
                            Event.Type.CREATE -> (listener as Listener<Event>).added(event)
                            Event.Type.UPDATE -> (listener as Listener<Event>).updated(event)
                            Event.Type.REMOVE -> (listener as Listener<Event>).removed(event)
                        }
                    } catch (exception: RuntimeException) {
                        logger.error("Remote DAO listener failed to process event", exception)
                    }
                }
            }
        }
    }


    fun addFieldFetchListener(listener: FieldFetchListener) {
        fieldFetchListeners.add(listener)
    }

    fun removeFieldFetchListener(listener: FieldFetchListener) {
        fieldFetchListeners.remove(listener)
    }

    /**
     * Each listener receives the DAO, the packed id in string form and the field name, in
     * registration order.
     */
    fun fireFieldFetchRequested(dao: RemoteDAO<*, *, *>, id: PackedID, fieldName: String) {
        for (listener in fieldFetchListeners) {
            listener.fetchRequested(dao, id.toString(), fieldName)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <I : IdItem> getRemoteDataStore(type: String): RemoteItemStore<I>? {
        for (clz in remoteItemStores.keys) {
            if (clz.simpleName == type) {
                return remoteItemStores[clz] as RemoteItemStore<I>
            }
        }
        return null
    }

    companion object : KLogging() {
        @JvmStatic
        fun create(accountsClient: BaseAccountsClient, config: RemoteApiConfig): RemoteAPI {
            // A validator supplied in the config is used as is; otherwise one is built over this
            // client with a cached permanent token cache. The resulting validator is also
            // installed on the client as its OAuth request validator.
            val requestValidator: RequestValidator = config.requestValidator ?: RequestValidator(accountsClient, PermanentTokenCache.Builder.cached(accountsClient))
            // Goes through the executor-taking constructor, so periodic checks are scheduled here
            // when config.executor is non-null, before the DAOs below are assigned.
            val remoteAPI = RemoteAPI(accountsClient, requestValidator, config.syncInterval, config.executor)
            accountsClient.oAuthRequestValidator = remoteAPI.requestValidator
            // Each DAO wraps the matching sub-client of the accounts client; all of them must be
            // set before the permission cache updater and init read them.
            remoteAPI.serviceDAO = RemoteServiceDAO(accountsClient.serviceClient)
            remoteAPI.settingsDAO = RemoteSettingsDAO(accountsClient.settingsClient)
            remoteAPI.eventDAO = RemoteEventDAO(accountsClient.eventClient)
            remoteAPI.keyStoreDAO = RemoteKeyStoreDAO(accountsClient.storeClient)
            remoteAPI.certificateDAO = RemoteCertificateDAO(accountsClient.certificateClient)
            remoteAPI.metricsDAO = RemoteMetricsDAO(accountsClient.metricsClient)
            remoteAPI.resourceDAO = RemoteResourceDAO(accountsClient.resourceClient)
            remoteAPI.projectRoleDAO = RemoteProjectRoleDAO(accountsClient.projectRoleClient)
            remoteAPI.permissionDAO = RemotePermissionDAO(accountsClient.permissionClient)
            remoteAPI.roleDAO = RemoteRoleDAO(accountsClient.roleClient)
            remoteAPI.projectDAO = RemoteProjectDAO(accountsClient.projectClient)
            remoteAPI.userDAO = RemoteUserDAO(accountsClient.userClient)
            remoteAPI.userGroupDAO = RemoteUserGroupDAO(accountsClient.userGroupClient)
            remoteAPI.userDetailsDAO = RemoteUserDetailsDAO(accountsClient.userDetailClient)
            remoteAPI.authModuleDAO = RemoteAuthModuleDAO(accountsClient.authModuleClient)
            remoteAPI.widgetDAO = RemoteWidgetDAO(accountsClient.widgetClient)
            remoteAPI.dashboardDAO = RemoteDashboardDAO(accountsClient.dashboardClient)
            remoteAPI.projectTeamDAO = RemoteProjectTeamDAO(accountsClient.projectTeamClient)
            // The permission cache is built over the user, group, team, service, project, resource
            // and permission DAOs, so this line has to follow their assignment.
            remoteAPI.permissionCacheUpdater = PermissionCacheUpdater(PermissionCacheImpl(remoteAPI.userDAO, remoteAPI.userGroupDAO, remoteAPI.projectTeamDAO, remoteAPI.serviceDAO, remoteAPI.projectDAO, remoteAPI.resourceDAO, remoteAPI.permissionDAO, null, null))
            // Registers the stores and initializes the accessors before the API is handed back to
            // the caller.
            remoteAPI.init()
            return remoteAPI
        }

        /**
         * Java-visible overloads for the default interval and executor; they wrap the interval and
         * executor in a RemoteApiConfig and delegate to the config-based create.
         */
        @JvmOverloads
        fun create(
                accountsClient: BaseAccountsClient,
                syncInterval: Long = HubAPI.DEFAULT_SYNC_INTERVAL,
                executor: ScheduledExecutor? = null
        ): RemoteAPI = create(accountsClient, RemoteApiConfig(syncInterval, executor, null))

        /**
         * Value of lastSyncMoment while no pass has completed; being negative, it lies before
         * syncStart minus syncInterval for any interval shorter than the current epoch time, so
         * the CHECK gate lets the next pass through.
         */
        private const val NEVER = -1L
    }
}
