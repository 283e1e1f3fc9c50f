/*
 * Builds preconfigured OAuth 2.0 grant flow objects against a set of server endpoint URIs, and
 * makes direct GET calls to the scope, public key and token info endpoints. The nested builder
 * collects those URIs, either one by one or all derived from a single authorization server URI,
 * and passes them to the constructor; the companion builder() is the entry point. Any endpoint URI
 * may be null, and it is checked only when a member that needs it runs. All requests and every
 * flow builder handed out share the one injected JAX-RS Client.
 */
package jetbrains.jetpass.client.oauth2

import com.intellij.hub.auth.AuthToken
import com.intellij.hub.auth.request.AuthRequestParameter.AccessType
import com.intellij.hub.auth.request.AuthRequestParameter.RequestCredentials
import com.intellij.hub.auth.request.Header
import com.intellij.hub.core.URIHelper
import java.net.URI
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Client
import javax.ws.rs.client.ClientBuilder
import javax.ws.rs.core.UriBuilder
import jetbrains.jetpass.api.authority.auth.TokenInfo
import jetbrains.jetpass.client.oauth2.auth.OAuth2CodeFlow
import jetbrains.jetpass.client.oauth2.auth.OAuth2ImplicitFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2ClientFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2RefreshTokenFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2ResourceOwnerFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2TokenFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2TokenFlow.ClientAuth
import jetbrains.jetpass.rest.dto.TokenInfoJSON

/**
 * A JetPass OAuth 2.0 client implementation.
 *
 * The client can be used for obtaining an [AuthToken] with basic [OAuth2TokenFlow] implementations
 * for constructing/parsing requests/responses as well as [jetbrains.jetpass.api.authority.auth.*] API calling shortcuts.
 */
class OAuth2Client(private val client: Client,
                   private val authURI: URI?,
                   private val tokenURI: URI?,
                   private val hubScopeURI: URI?,
                   private val publicKeyURI: URI?,
                   private val tokenInfoURI: URI?) {

    // Fails with IllegalStateException when the URI was not configured
    private val URI?.uri: URI
        get() {
            // After the check, Kotlin smart-casts the receiver to a non-null URI, so the return
            // below needs no forced unwrap; the error surfaces at the call that needs the
            // endpoint, not at build time.
            check(this != null)
            return this
        }

    /**
     * Not cached: every read of this property sends a new GET and returns the response body as a
     * String; a non-success status surfaces as WebApplicationException from the JAX-RS get call.
     */
    val hubScope: String
        @Throws(WebApplicationException::class)
        get() = client.target(hubScopeURI.uri).request().get(String::class.java)

    /**
     * Like hubScope, re-fetched on each access, and it throws IllegalStateException if no public
     * key URI was configured.
     */
    val publicKey: String
        @Throws(WebApplicationException::class)
        get() = client.target(publicKeyURI.uri).request().get(String::class.java)

    @Throws(WebApplicationException::class)
    fun getTokenInfo(token: AuthToken): TokenInfo {
        // The token is sent as a single request header whose name and value come from
        // Header.authorization.
        val header = Header.authorization(token)
        val tokenInfo = client.target(tokenInfoURI.uri).request().header(header.name, header.value).get(TokenInfoJSON::class.java)
        // The body is deserialized as TokenInfoJSON and handed back through the TokenInfo type.
        return tokenInfo as TokenInfo
    }

    /**
     * The no-argument variants return an unbuilt builder so callers can set options the overloads
     * don't cover; the overloads fill the common options and call build(). The tokenURI check runs
     * here, so a missing token endpoint fails before any builder exists.
     */
    fun clientFlow() = OAuth2ClientFlow.Builder(client, tokenURI.uri)
    /**
     * The scope list is spread into the builder's vararg, so an empty list passes no scope values;
     * client credentials go in a header unless clientAuth says otherwise.
     */
    fun clientFlow(clientId: String,
                   clientSecret: String,
                   scope: List<String>,
                   clientAuth: ClientAuth = ClientAuth.HEADER) =
            clientFlow()
                    .scope(*scope.toTypedArray())
                    .clientId(clientId)
                    .clientSecret(clientSecret)
                    .clientAuth(clientAuth)
                    .build()

    /**
     * The code flow needs both endpoints, so it fails if either the auth or the token URI is
     * missing.
     */
    fun codeFlow() = OAuth2CodeFlow.Builder(client, authURI.uri, tokenURI.uri)
    /**
     * requestRefreshToken true maps to AccessType.OFFLINE and false to ONLINE; forceApproval true
     * sends approval "force", while false passes null; state is passed through even when null.
     */
    fun codeFlow(clientId: String,
                 redirectUri: URI,
                 scope: List<String>,
                 state: String?,
                 requestRefreshToken: Boolean = false,
                 credentialsRequest: RequestCredentials = RequestCredentials.DEFAULT,
                 forceApproval: Boolean = false,
                 message: String? = null) =
            codeFlow()
                    .clientId(clientId)
                    .redirectUri(redirectUri)
                    .scope(*scope.toTypedArray())
                    .state(state)
                    .accessType(if (requestRefreshToken) AccessType.OFFLINE else AccessType.ONLINE)
                    .credentials(credentialsRequest)
                    .approval(if (forceApproval) "force".toLowerCase() else null)
                    .message(message)
                    .build()

    /**
     * Needs only the auth URI and offers no access type option, unlike the code flow.
     */
    fun implicitFlow() = OAuth2ImplicitFlow.Builder(client, authURI.uri)
    fun implicitFlow(clientId: String,
                     redirectUri: URI,
                     scope: List<String>,
                     state: String?,
                     credentialsRequest: RequestCredentials = RequestCredentials.DEFAULT,
                     forceApproval: Boolean = false,
                     message: String? = null) =
            implicitFlow()
                    .clientId(clientId)
                    .redirectUri(redirectUri)
                    .scope(*scope.toTypedArray())
                    .state(state)
                    .credentials(credentialsRequest)
                    .approval(if (forceApproval) "force".toLowerCase() else null)
                    .message(message)
                    .build()

    /**
     * Sends username and password along with the client credentials to the token endpoint;
     * requestRefreshToken maps to an access type as in codeFlow.
     */
    fun resourceOwnerFlow() = OAuth2ResourceOwnerFlow.Builder(client, tokenURI.uri)
    fun resourceOwnerFlow(clientId: String,
                          clientSecret: String,
                          username: String,
                          password: String,
                          scope: List<String>,
                          requestRefreshToken: Boolean = false,
                          clientAuth: ClientAuth = ClientAuth.HEADER) =
            resourceOwnerFlow()
                    .clientId(clientId)
                    .clientSecret(clientSecret)
                    .username(username)
                    .password(password)
                    .scope(*scope.toTypedArray())
                    .accessType(if (requestRefreshToken) AccessType.OFFLINE else AccessType.ONLINE)
                    .clientAuth(clientAuth)
                    .build()

    /**
     * The refresh token is handed to the builder's token() setter; the scope list is spread as in
     * the other flows.
     */
    fun refreshTokenFlow() = OAuth2RefreshTokenFlow.Builder(client, tokenURI.uri)
    fun refreshTokenFlow(refreshToken: String,
                         clientId: String,
                         clientSecret: String,
                         scope: List<String>,
                         clientAuth: ClientAuth = ClientAuth.HEADER) =
            refreshTokenFlow()
                    .token(refreshToken)
                    .clientId(clientId)
                    .clientSecret(clientSecret)
                    .scope(*scope.toTypedArray())
                    .clientAuth(clientAuth)
                    .build()

    /**
     * All endpoint fields start null, and build() does not validate them, so an unset endpoint
     * only fails when a member that needs it is used.
     */
    class OAuth2ClientBuilder(val client: Client) {
        private var authURI: URI? = null
        private var tokenURI: URI? = null
        private var hubScopeURI: URI? = null
        private var publicKeyURI: URI? = null
        private var tokenInfoURI: URI? = null

        fun baseUrl(baseUri: String) = baseUrl(URI.create(baseUri))

        /**
         * base authentication server URL
         */
        fun baseUrl(baseUri: URI): OAuth2ClientBuilder {
            // The authorization server URI is whatever URIHelper.toApiUri returns for the base
            // URI, with the path segments rest and oauth2 appended, and it then goes through
            // authServerURI.
            authServerURI(UriBuilder.fromUri(URIHelper.toApiUri(baseUri)).path("rest").path("oauth2").build())
            return this
        }

        /**
         * OAuth 2.0 authentication server
         */
        fun authServerURI(authServerURI: String) = authServerURI(URI.create(authServerURI))

        /**
         * OAuth 2.0 authentication server
         */
        fun authServerURI(authServerURI: URI): OAuth2ClientBuilder {
            // Derives all five endpoints by appending an OAuth2Path segment to the server URI,
            // overwriting any earlier individual settings. Call this (or baseUrl) before authURI,
            // tokenURI or tokenInfoURI when overriding them. The hub scope and public key URIs can
            // be set only here.
            authURI = client.target(authServerURI).path(OAuth2Path.AUTH.path).uri
            tokenURI = client.target(authServerURI).path(OAuth2Path.TOKEN.path).uri
            hubScopeURI = client.target(authServerURI).path(OAuth2Path.HUB_SCOPE.path).uri
            publicKeyURI = client.target(authServerURI).path(OAuth2Path.PUBLIC_KEY.path).uri
            tokenInfoURI = client.target(authServerURI).path(OAuth2Path.TOKEN_INFO.path).uri
            return this
        }

        /**
         * authentication URL
         */
        fun authURI(authURI: String) = authURI(URI.create(authURI))

        /**
         * authentication URL
         */
        fun authURI(authURI: URI): OAuth2ClientBuilder {
            // Replaces only the auth endpoint and leaves the other derived URIs untouched.
            this.authURI = authURI
            return this
        }

        /**
         * token URL
         */
        fun tokenURI(tokenURI: String) = tokenURI(URI.create(tokenURI))

        /**
         * token URL
         */
        fun tokenURI(tokenURI: URI): OAuth2ClientBuilder {
            this.tokenURI = tokenURI
            return this
        }

        /**
         * token info URL
         */
        fun tokenInfoURI(tokenInfoURI: String) = tokenInfoURI(URI.create(tokenInfoURI))

        /**
         * token info URL
         */
        fun tokenInfoURI(tokenInfoURI: URI): OAuth2ClientBuilder {
            this.tokenInfoURI = tokenInfoURI
            return this
        }

        // Passes the current values, nulls included, straight to the constructor.
        fun build() = OAuth2Client(client, authURI, tokenURI, hubScopeURI, publicKeyURI, tokenInfoURI)
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a no-argument builder(); that default creates a new
         * JAX-RS Client through ClientBuilder.newClient() on every call.
         */
        @JvmOverloads
        @JvmStatic
        fun builder(client: Client = ClientBuilder.newClient()) = OAuth2ClientBuilder(client)
    }
}
