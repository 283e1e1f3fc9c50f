/*
 * Builds a client for the Hub service and exposes it through the API interface. A HubAPIBuilder
 * passes connection settings to a HubClient builder and keeps its own sync interval, executor and
 * token-holder choice. At build time it creates the HubClient, turns the chosen token holder into
 * an accounts client, and wraps that client in a RemoteAPI. It then hands the RemoteAPI to the
 * private HubAPI constructor. The resulting HubAPI forwards each DAO getter and sync call to that
 * one RemoteAPI, and it also owns a TokenService bound to the same RemoteAPI.
 */
package jetbrains.jetpass.dao.remote

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import java.net.URI
import java.net.URL
import java.util.concurrent.ScheduledExecutorService

import jetbrains.jetpass.api.APIVersion
import jetbrains.jetpass.api.Service
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.dao.api.API
import jetbrains.jetpass.dao.api.ServiceDAO
import jetbrains.jetpass.dao.api.authority.AuthModuleDAO
import jetbrains.jetpass.dao.api.authority.ProjectTeamDAO
import jetbrains.jetpass.dao.api.authority.UserDAO
import jetbrains.jetpass.dao.api.authority.UserDetailsDAO
import jetbrains.jetpass.dao.api.authority.UserGroupDAO
import jetbrains.jetpass.dao.api.dashboard.DashboardDAO
import jetbrains.jetpass.dao.api.event.EventDAO
import jetbrains.jetpass.dao.api.metrics.MetricsDAO
import jetbrains.jetpass.dao.api.security.PermissionDAO
import jetbrains.jetpass.dao.api.security.ProjectDAO
import jetbrains.jetpass.dao.api.security.ProjectRoleDAO
import jetbrains.jetpass.dao.api.security.ResourceDAO
import jetbrains.jetpass.dao.api.security.RoleDAO
import jetbrains.jetpass.dao.api.settings.SettingsDAO
import jetbrains.jetpass.dao.api.ssl.CertificateDAO
import jetbrains.jetpass.dao.api.ssl.KeyStoreDAO
import jetbrains.jetpass.dao.api.widget.WidgetDAO
import jetbrains.jetpass.dao.remote.api.RemoteAPI
import jetbrains.jetpass.dao.remote.api.ScheduledExecutor

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.max

/**
 * The main JetPass Java API class.
 */
class HubAPI
/**
 * The constructor is private, so instances come only from the builder's build methods, and
 * remoteAPI always comes from RemoteAPI.create.
 */
private constructor(val remoteAPI: RemoteAPI,
                    treatEmptyTokenAsGuest: Boolean) : API {

    /**
     * Service to validate tokens.
     */
    val tokenService: TokenService = TokenService(treatEmptyTokenAsGuest, remoteAPI)

    /**
     * Forces one synchronization with the Hub service.
     */
    fun syncNow() = remoteAPI.syncNow()

    /**
     * Controls regular synchronization with the Hub service.
     */
    fun syncCheck() = remoteAPI.syncCheck()

    /**
     * Resets last synchronization info and forces a complete synchronization.
     */
    fun resyncAll() = remoteAPI.resyncAll()
    // Only calls remoteAPI.outOfSync, whereas resyncAll goes through remoteAPI.resyncAll.
    fun resetLastSync() = remoteAPI.outOfSync()

    // Each DAO is read from remoteAPI on every access.
    override fun getAuthModuleDAO(): AuthModuleDAO
        = remoteAPI.authModuleDAO
    override fun getCertificateDAO(): CertificateDAO
        = remoteAPI.certificateDAO
    override fun getDashboardDAO(): DashboardDAO
        = remoteAPI.dashboardDAO
    override fun getEventDAO(): EventDAO
        = remoteAPI.eventDAO
    override fun getKeyStoreDAO(): KeyStoreDAO
        = remoteAPI.keyStoreDAO
    override fun getMetricsDAO(): MetricsDAO
        = remoteAPI.metricsDAO
    override fun getPermissionDAO(): PermissionDAO
        = remoteAPI.permissionDAO
    override fun getProjectDAO(): ProjectDAO
        = remoteAPI.projectDAO
    override fun getProjectRoleDAO(): ProjectRoleDAO
        = remoteAPI.projectRoleDAO
    override fun getProjectTeamDAO(): ProjectTeamDAO
        = remoteAPI.projectTeamDAO
    override fun getResourceDAO(): ResourceDAO
        = remoteAPI.resourceDAO
    override fun getRoleDAO(): RoleDAO
        = remoteAPI.roleDAO
    override fun getServiceDAO(): ServiceDAO
        = remoteAPI.serviceDAO
    override fun getSettingsDAO(): SettingsDAO
        = remoteAPI.settingsDAO
    override fun getUserDAO(): UserDAO
        = remoteAPI.userDAO
    override fun getUserDetailsDAO(): UserDetailsDAO
        = remoteAPI.userDetailsDAO
    override fun getUserGroupDAO(): UserGroupDAO
        = remoteAPI.userGroupDAO
    override fun getWidgetDAO(): WidgetDAO
        = remoteAPI.widgetDAO

    // The internal constructor means outside callers get a builder through builder(). Settings
    // stay in mutable fields, so each build call builds a new client from the same
    // hubClientBuilder and the current field values.
    class HubAPIBuilder internal constructor(
            private val hubClientBuilder: HubClient.HubClientBuilder
    ) {
        private var syncInterval = DEFAULT_SYNC_INTERVAL
        private var executor: ScheduledExecutor? = null
        /**
         * Stored as a function because a token holder from service credentials needs the
         * HubClient, which exists only inside build. The default yields no holder.
         */
        private var getTokenHolder: (HubClient) -> TokenHolder<*>? = { null }
        /**
         * Public and mutable, so it can be set directly as well as through
         * treatEmptyTokenAsGuestUser. It is read only when build runs.
         */
        var treatEmptyTokenAsGuest = true

        /**
         * @deprecated Use build(baseURL) instead.
         */
        @Deprecated("Use build(baseURL) instead")
        fun baseUrl(baseUrl: String?): HubAPIBuilder {
            hubClientBuilder.baseUrl(baseUrl)
            return this
        }

        /**
         * @deprecated Use build(baseURL) instead.
         */
        @Deprecated("Use build(baseURL) instead")
        fun baseUrl(baseUrl: URL?): HubAPIBuilder {
            hubClientBuilder.baseUrl(baseUrl)
            return this
        }

        /**
         * @deprecated Use build(baseURL) instead.
         */
        @Deprecated("Use build(baseURL) instead")
        fun baseUrl(baseUri: URI?): HubAPIBuilder {
            hubClientBuilder.baseUrl(baseUri)
            return this
        }

        fun apiVersion(version: APIVersion): HubAPIBuilder {
            hubClientBuilder.apiVersion(version)
            return this
        }

        fun readTimeout(timeout: Int?): HubAPIBuilder {
            hubClientBuilder.readTimeout(timeout)
            return this
        }

        fun connectTimeout(timeout: Int?): HubAPIBuilder {
            hubClientBuilder.connectTimeout(timeout)
            return this
        }

        /**
         * Clamps to the lower bound: 500 becomes max(500, 1000) = 1000, while 20000 stays 20000.
         */
        fun syncInterval(millis: Long): HubAPIBuilder {
            syncInterval = max(millis, MIN_SYNC_INTERVAL)
            return this
        }

        fun executor(executor: ScheduledExecutor?): HubAPIBuilder {
            this.executor = executor
            return this
        }

        /**
         * A null service leaves any executor set earlier, whereas the ScheduledExecutor overload
         * given null clears it.
         */
        fun executor(executorService: ScheduledExecutorService?): HubAPIBuilder {
            if (executorService != null) {
                this.executor = ScheduledExecutorAdapter(executorService)
            }
            return this
        }

        /**
         * A null service keeps the token-holder factory set earlier.
         */
        fun service(service: Service?): HubAPIBuilder {
            if (service != null) {
                this.service(service.id, service.secret)
            }

            return this
        }

        /**
         * Replaces any earlier service or tokenHolder setting, so the last call wins. The
         * client-credentials flow with the hub scope runs only when build invokes the function. If
         * either the id or the secret is null, the factory yields null, as if no credentials had
         * been given.
         */
        fun service(serviceID: String?, serviceSecret: String?): HubAPIBuilder {
            this.getTokenHolder = { hubClient ->
                if (serviceID != null && serviceSecret != null) {
                    val authClient = hubClient.oAuthClient
                    authClient.clientFlow(serviceID, serviceSecret, listOf(authClient.hubScope))
                } else {
                    null
                }
            }
            return this
        }

        /**
         * A fixed holder that ignores the HubClient passed in at build time.
         */
        fun tokenHolder(tokenHolder: TokenHolder<*>): HubAPIBuilder {
            this.getTokenHolder = { tokenHolder }
            return this
        }

        fun treatEmptyTokenAsGuestUser(treat: Boolean): HubAPIBuilder {
            this.treatEmptyTokenAsGuest = treat
            return this
        }

        @Deprecated("Use build(baseURL) instead")
        fun build(): HubAPI {
            // The base URL must have come from the deprecated baseUrl setters, since none is
            // passed here.
            val hubClient = this.hubClientBuilder.build()
            // The token factory runs here, after the client exists, so the OAuth flow uses the
            // oAuthClient of this same client.
            val remoteAPI = RemoteAPI.create(
                    hubClient.getAccountsClient(this.getTokenHolder(hubClient)),
                    syncInterval,
                    executor
            )
            return HubAPI(remoteAPI, treatEmptyTokenAsGuest)
        }

        /**
         * The base URL goes straight to hubClientBuilder.build instead of being stored on the
         * builder first.
         */
        fun build(baseURL: URI): HubAPI {
            val hubClient = this.hubClientBuilder.build(baseURL)
            val remoteAPI = RemoteAPI.create(
                    hubClient.getAccountsClient(this.getTokenHolder(hubClient)),
                    syncInterval,
                    executor
            )
            return HubAPI(remoteAPI, treatEmptyTokenAsGuest)
        }
    }

    companion object {

        /**
         * JvmField exposes this to Java as a static field. It is the interval used until
         * syncInterval is called.
         */
        @JvmField
        val DEFAULT_SYNC_INTERVAL = 15000L
        /**
         * The floor that syncInterval enforces through max.
         */
        @JvmField
        val MIN_SYNC_INTERVAL = 1000L

        /**
         * JvmOverloads gives Java a no-argument builder() that starts from HubClient.builder().
         */
        @JvmStatic
        @JvmOverloads
        fun builder(
                clientBuilder: HubClient.HubClientBuilder = HubClient.builder()
        ): HubAPIBuilder = HubAPIBuilder(clientBuilder)
    }
}
