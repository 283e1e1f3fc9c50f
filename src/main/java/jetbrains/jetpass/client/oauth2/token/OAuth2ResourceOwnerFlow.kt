/*
 * Gets tokens with the resource owner password grant. The Builder collects the username, password
 * and access type, and build() copies them into read-only fields, so later builder changes do not
 * reach a built flow. buildParams sends them with the grant type and scope. refreshToken reads the
 * refresh token from the token data the base flow returns.
 */
package jetbrains.jetpass.client.oauth2.token

import com.intellij.hub.auth.request.AuthRequestParameter.AccessType

import java.net.URI

import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

import jetbrains.jetpass.client.oauth2.OAuth2Flow

class OAuth2ResourceOwnerFlow private constructor(builder: Builder) : OAuth2TokenFlow(builder) {

    private val username: String? = builder.username
    private val password: String? = builder.password
    private val accessType: AccessType? = builder.accessType

    override fun buildParams(): MultivaluedHashMap<String, String> {
        val params = MultivaluedHashMap<String, String>()
        OAuth2Flow.param(params, "grant_type", "password")
        OAuth2Flow.param(params, "username", username)
        OAuth2Flow.param(params, "password", password)
        // The enum constant's name is sent lower-cased; with no access type set, the safe calls
        // yield null, which is handed to param.
        OAuth2Flow.param(params, "access_type", accessType?.name?.toLowerCase())
        OAuth2Flow.scope(params, "scope", scope, encodedScope)
        return params
    }

    class Builder(client: Client, tokenURI: URI) : OAuth2TokenFlow.Builder<Builder, OAuth2ResourceOwnerFlow>(client, tokenURI) {

        internal var username: String? = null
        internal var password: String? = null
        internal var accessType: AccessType? = null

        fun username(username: String): Builder {
            this.username = username
            return this
        }

        fun password(password: String): Builder {
            this.password = password
            return this
        }

        fun accessType(accessType: AccessType): Builder {
            this.accessType = accessType
            return this
        }

        override fun build() = OAuth2ResourceOwnerFlow(this)
    }

    /**
     * Each read calls getTokenData() and returns that result's refresh token, with nothing kept in
     * this class between reads.
     */
    val refreshToken: String?
        get() = getTokenData().refreshToken
}
