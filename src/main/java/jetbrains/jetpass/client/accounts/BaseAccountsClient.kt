/*
 * Validates a Hub address and the service credentials for it, and builds REST clients for the
 * account resources. Subclasses supply the base URL, root WebTarget, request validator and
 * HubClient, and the other members derive their values from these on each read.
 * checkServiceCredentials runs its checks in a fixed order: URL presence and syntax, fetching the
 * Hub scope, presence of a token holder, token load, and finally a lookup of the calling service's
 * own record. The first failure becomes a status and is returned. The resource client getters
 * build a new instance on every call, all over the same root resource and token holder, so this
 * class keeps no per-resource state.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import com.intellij.hub.auth.oauth2.error.OAuthTokenErrorCode

import java.net.ConnectException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.UUID

import javax.ws.rs.ProcessingException
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Client
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response

import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.client.hub.HubURLBuilder
import jetbrains.jetpass.client.resource.RequestValidator
import jetbrains.jetpass.rest.dto.ErrorJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.UserJSON

/**
 * The token holder may be null. In that case checkServiceCredentials reports
 * SERVICE_CREDENTIALS_UNDEFINED once the URL checks pass, and every resource client is handed the
 * same null holder.
 */
abstract class BaseAccountsClient protected constructor(private val tokenHolder: TokenHolder<*>?) {
    fun getTokenHolder(): TokenHolder<*>? = tokenHolder

    /**
     * Each read makes a remote call through currentService. The value is null when Hub returns no
     * record for the caller.
     */
    val clientServiceId: String?
        get() = currentService?.id

    abstract val baseURL: String?

    abstract val rootResource: WebTarget

    abstract var oAuthRequestValidator: RequestValidator

    abstract val hubClient: HubClient

    val urlBuilder: HubURLBuilder get() = hubClient.URLBuilder

    /**
     * Reports failures as a status rather than throwing. The URL checks run before any network
     * call, so a missing or unparsable address never reaches Hub.
     */
    fun checkServiceCredentials(): ServiceCredentialsValidationResult {
        val targetUrlExpression = baseURL
        // Both null and "" map to EMPTY_URL. A string of spaces is not empty here, so it goes on
        // to parsing and fails there as MALFORMED_URL.
        if (targetUrlExpression == null || targetUrlExpression.isEmpty())
            return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.EMPTY_URL)
        try {
            // The URL is built only to check its syntax, and the result is discarded.
            URL(targetUrlExpression)
        } catch (ex: MalformedURLException) {
            return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.MALFORMED_URL, ServiceCredentialsValidationResult.Status.MALFORMED_URL.message, ex)
        }

        try {
            val hubScope = hubClient.oAuthClient.hubScope
            try {
                // The scope must parse as a UUID. Any other value means the address answered, but
                // not as Hub is expected to, so it is reported as WRONG_URL with the value in the
                // message. A null scope also lands in this catch, as a NullPointerException.
                UUID.fromString(hubScope)
            } catch (iae: RuntimeException) {
                return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.WRONG_URL, "Unknown target response: $hubScope", iae)
            }
        } catch (ex: WebApplicationException) {
            // An HTTP error response while fetching the scope means a server answered but rejected
            // the call, so the address is treated as the wrong one.
            return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.WRONG_URL, ex.message, ex)
        } catch (ex: RuntimeException) {
            // unwrap runtime exceptions down to the underlying cause
            var cause: Throwable = ex
            // Strips runtime wrappers to reach the network cause. For example, a
            // ProcessingException wrapping an UnknownHostException yields UNKNOWN_HOST. The loop
            // stops at the first non-runtime cause, or at a cause that refers to itself.
            while (cause is RuntimeException && cause.cause != null && cause.cause != cause) {
                cause = cause.cause!!
            }
            val status = when (cause) {
                is UnknownHostException -> ServiceCredentialsValidationResult.Status.UNKNOWN_HOST
                is ConnectException -> ServiceCredentialsValidationResult.Status.CANT_CONNECT
                is SocketTimeoutException -> ServiceCredentialsValidationResult.Status.TIMEOUT
                else -> ServiceCredentialsValidationResult.Status.CANT_CONNECT
            }
            return ServiceCredentialsValidationResult(status, cause.message, cause)
        }

        // This point is reached only after Hub has answered with a UUID scope.
        if (tokenHolder == null)
            return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_CREDENTIALS_UNDEFINED)

        try {
            // Forces the token to load. A load failure surfaces as the OAuth2TokenLoadException
            // handled at 116.
            tokenHolder.getHeader()

            try {
                val service = currentService
                if (service == null) {
                    return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_NOT_REGISTERED, "Service was not found in Hub")
                } else if (service.isTrusted != true) {
                    return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_NOT_VERIFIED, ServiceCredentialsValidationResult.Status.SERVICE_NOT_VERIFIED.message)
                }
            } catch (ex: WebApplicationException) {
                try {
                    // Tries to read an OAuth error body first. If the body is not ErrorJSON, the
                    // ProcessingException is swallowed and the HTTP status decides the result
                    // instead.
                    val errorJSON = ex.response.readEntity(ErrorJSON::class.java)
                    if (errorJSON != null) {
                        val error = errorJSON.error
                        if (error == OAuthTokenErrorCode.INVALID_CLIENT.asciiCode) {
                            return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_NOT_REGISTERED, ServiceCredentialsValidationResult.Status.SERVICE_NOT_REGISTERED.message, ex)
                        } else if (error == OAuthTokenErrorCode.UNAUTHORIZED_CLIENT.asciiCode) {
                            return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_NOT_VERIFIED, ServiceCredentialsValidationResult.Status.SERVICE_NOT_VERIFIED.message, ex)
                        } else {
                            // Prefers the error description. Without one, the message becomes
                            // "Error is " followed by the error code.
                            return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.OTHER,
                                    "" + if (errorJSON.error_description != null) errorJSON.error_description else "Error is " + errorJSON.error,
                                    ex)
                        }
                    }
                } catch (ignored: ProcessingException) {
                }

                val response = ex.response
                // A 403 with no readable OAuth body means the service exists but is not verified.
                // Any other HTTP error is reported as CANT_CONNECT.
                if (response.statusInfo === Response.Status.FORBIDDEN) {
                    return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_NOT_VERIFIED, ServiceCredentialsValidationResult.Status.SERVICE_NOT_VERIFIED.message, ex)
                }
                return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.CANT_CONNECT, ex.message, ex)
            }
        } catch (e: OAuth2TokenLoadException) {
            // Maps token-endpoint codes: INVALID_CLIENT to not registered, INVALID_GRANT to wrong
            // secret, and UNAUTHORIZED_CLIENT to not verified.
            when (e.getError()) {
                OAuthTokenErrorCode.INVALID_CLIENT.asciiCode ->
                    return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_NOT_REGISTERED, "Service is not registered in Hub: " + e.description, e)
                OAuthTokenErrorCode.INVALID_GRANT.asciiCode ->
                    return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_WRONG_SECRET, "Service secret is invalid: " + e.description, e)
                OAuthTokenErrorCode.UNAUTHORIZED_CLIENT.asciiCode ->
                    return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_NOT_VERIFIED, e.description, e)
            }
            // Any other token error code is still reported as SERVICE_NOT_REGISTERED, with the
            // code and description joined in the message.
            return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.SERVICE_NOT_REGISTERED, e.error + ": " + e.description, e)
        } catch (ex: Exception) {
            // Any other failure during token load or the service lookup is reported as
            // CANT_CONNECT.
            return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.CANT_CONNECT, ex.message, ex)
        }

        return ServiceCredentialsValidationResult(ServiceCredentialsValidationResult.Status.OK)
    }

    /**
     * Asks only for the ID and trusted fields, which are all that clientServiceId and the
     * credential check read. Each access is a new request.
     */
    private val currentService: ServiceJSON?
        get() = serviceClient
                .me(Partial.service(Partial.Service.ID, Partial.Service.TRUSTED))

    val client: Client
        get() = hubClient.jerseyClient

    /**
     * Reads the Jersey client property. It is null when the property was never configured.
     */
    val connectTimeout: Int?
        get() = client.configuration.getProperty("jersey.config.client.connectTimeout") as Int?

    val readTimeout: Int?
        get() = client.configuration.getProperty("jersey.config.client.readTimeout") as Int?

    // accounts resources
    val eventClient: EventClient
        get() = EventClient(rootResource, tokenHolder)

    /**
     * Like every resource getter here, it creates a new client on each read, bound to the shared
     * root resource and token holder.
     */
    val userClient: UserClient
        get() = UserClient(rootResource, tokenHolder)

    val userGroupClient: UserGroupClient
        get() = UserGroupClient(rootResource, tokenHolder)

    val serviceClient: ServiceClient
        get() = ServiceClient(rootResource, tokenHolder)

    val settingsClient: SettingClient
        get() = SettingClient(rootResource, tokenHolder)

    val roleClient: RoleClient
        get() = RoleClient(rootResource, tokenHolder)

    val authModuleClient: AuthModuleClient
        get() = AuthModuleClient(rootResource, tokenHolder)

    val projectClient: ProjectClient
        get() = ProjectClient(rootResource, tokenHolder)

    val resourceClient: ResourceClient
        get() = ResourceClient(rootResource, tokenHolder)

    val storeClient: KeyStoreClient
        get() = KeyStoreClient(rootResource, tokenHolder)

    val certificateClient: CertificateClient
        get() = CertificateClient(rootResource, tokenHolder)

    val metricsClient: MetricClient
        get() = MetricClient(rootResource, tokenHolder)

    val permissionClient: PermissionClient
        get() = PermissionClient(rootResource, tokenHolder)

    val projectRoleClient: ProjectRoleClient
        get() = ProjectRoleClient(rootResource, tokenHolder)

    val userDetailClient: UserDetailClient
        get() = UserDetailClient(rootResource, tokenHolder)

    val importClient: ImportClient
        get() = ImportClient(rootResource, tokenHolder)

    val featureClient: HubFeatureClient
        get() = HubFeatureClient(rootResource, tokenHolder)

    val widgetClient: WidgetClient
        get() = WidgetClient(rootResource, tokenHolder)

    val projectTeamClient: ProjectTeamClient
        get() = ProjectTeamClient(rootResource, tokenHolder)

    val dashboardClient: DashboardClient
        get() = DashboardClient(rootResource, tokenHolder)

    /**
     * Delegates to a freshly built UserClient. A null partial is passed through unchanged.
     */
    fun getGuest(partial: Partial<Partial.User>?): UserJSON {
        return userClient
                .guest(partial)
    }
}
