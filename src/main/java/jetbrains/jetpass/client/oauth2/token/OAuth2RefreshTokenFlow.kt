/*
 * Exchanges a refresh token for new tokens. The Builder records the token, and build() reads it
 * once into refreshToken. buildParams then sends it with the refresh_token grant type and the
 * scope.
 */
package jetbrains.jetpass.client.oauth2.token

import java.net.URI

import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

import jetbrains.jetpass.client.oauth2.OAuth2Flow

class OAuth2RefreshTokenFlow private constructor(builder: Builder) : OAuth2TokenFlow(builder) {

    val refreshToken: String? = builder.token

    override fun buildParams(): MultivaluedHashMap<String, String> {
        val params = MultivaluedHashMap<String, String>()
        OAuth2Flow.param(params, "grant_type", "refresh_token")
        OAuth2Flow.param(params, "refresh_token", refreshToken)
        OAuth2Flow.scope(params, "scope", scope, encodedScope)
        return params
    }

    class Builder(client: Client, tokenURI: URI) : OAuth2TokenFlow.Builder<Builder, OAuth2RefreshTokenFlow>(client, tokenURI) {

        internal var token: String? = null

        /**
         * Takes a non-null token, yet the field stays nullable because a builder that never calls
         * token() still builds.
         */
        fun token(token: String): Builder {
            this.token = token
            return this
        }

        override fun build() = OAuth2RefreshTokenFlow(this)
    }
}
