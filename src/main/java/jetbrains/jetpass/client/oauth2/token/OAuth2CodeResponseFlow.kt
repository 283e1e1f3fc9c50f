package jetbrains.jetpass.client.oauth2.token

import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import com.intellij.hub.auth.oauth2.consumer.TokenLoader.TokenData
import com.intellij.hub.auth.oauth2.error.OAuthTokenErrorCode

import java.net.URI

import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

import jetbrains.jetpass.client.oauth2.OAuth2Flow

/**
 * A Token Request of the authorization code grant type.
 *
 * A code response flow is created after receiving an authorization code, then it's used to obtain tokens from the authorization server,
 * as well as refresh them if required.
 */
class OAuth2CodeResponseFlow private constructor(builder: Builder) : OAuth2TokenFlow(builder) {

    private val code = builder.code
    private val redirectUri = builder.redirectUri
    @Volatile
    private var _refreshToken: String? = null

    override fun buildParams(): MultivaluedHashMap<String, String> {
        val params = MultivaluedHashMap<String, String>()
        OAuth2Flow.param(params, "grant_type", "authorization_code")
        OAuth2Flow.param(params, "code", code)
        OAuth2Flow.param(params, "redirect_uri", redirectUri?.toASCIIString())
        OAuth2Flow.scope(params, "scope", scope, encodedScope)
        return params
    }

    /**
     * Remembers the new refresh token before asking for a fresh one, so later reads of
     * refreshToken reuse it; data without one is refreshed with the remembered token. Fails with
     * an invalid grant error when there is no refresh token.
     */
    override fun refresh(data: TokenData): TokenData {
        val refreshToken = data.refreshToken ?: _refreshToken
        if (refreshToken != null) {
            _refreshToken = refreshToken
            // The double bang never throws here, since getRefreshTokenFlow only returns null for a
            // null token and the token was just checked.
            return getRefreshTokenFlow(refreshToken)!!.getTokenData()
        }
        throw OAuth2TokenLoadException(OAuthTokenErrorCode.INVALID_GRANT.createError("Unable to refresh expired token"))
    }

    val refreshTokenFlow: OAuth2RefreshTokenFlow?
        get() = getRefreshTokenFlow(refreshToken)

    val refreshToken: String?
        get() = getRefreshToken(getTokenData())

    /**
     * The first non-null refresh token found is cached and kept over any later one in the current
     * token data. It is replaced only when refresh is given a new one.
     */
    private fun getRefreshToken(currentData: TokenData): String? {
        var currentRefreshToken = _refreshToken
        if (currentRefreshToken == null) {
            currentRefreshToken = currentData.refreshToken
            if (currentRefreshToken != null) {
                _refreshToken = currentRefreshToken
            }
        }
        return currentRefreshToken
    }

    /**
     * The refresh flow reuses this flow's client, token endpoint, client id and secret, so it
     * authenticates the same way. Returns null when there is no token.
     */
    private fun getRefreshTokenFlow(token: String?): OAuth2RefreshTokenFlow? {
        return if (token != null) OAuth2RefreshTokenFlow.Builder(client, tokenURI)
                .clientId(clientServiceId)
                .let { appendSecret(it) }
                .token(token)
                .build() else null
    }

    class Builder(client: Client, tokenURI: URI) : OAuth2TokenFlow.Builder<Builder, OAuth2CodeResponseFlow>(client, tokenURI) {

        internal var code: String? = null
        internal var redirectUri: URI? = null

        fun code(code: String?): Builder {
            this.code = code
            return this
        }

        fun redirectUri(redirectUri: URI?): Builder {
            this.redirectUri = redirectUri
            return this
        }

        /**
         * A malformed string makes URI.create throw IllegalArgumentException. Null clears the
         * redirect URI.
         */
        fun redirectUri(redirectUri: String?): Builder {
            this.redirectUri = if (redirectUri != null) URI.create(redirectUri) else null
            return this
        }

        override fun build() = OAuth2CodeResponseFlow(this)
    }
}
