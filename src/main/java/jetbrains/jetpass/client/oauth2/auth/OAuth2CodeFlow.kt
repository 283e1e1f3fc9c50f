/*
 * Authorization-code variant of the auth flow. It requests response type code and can add
 * access_type to the authorization URI. Each read of codeHandler creates a new handler and token
 * builder, carrying the token endpoint, redirect URI and client id on to the exchange.
 */
package jetbrains.jetpass.client.oauth2.auth

import com.intellij.hub.auth.request.AuthRequestParameter.AccessType

import java.net.URI

import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

import jetbrains.jetpass.client.oauth2.token.OAuth2CodeResponseFlow

class OAuth2CodeFlow private constructor(builder: Builder) :
    OAuth2AuthFlow(builder, "code") {

    private val tokenURI: URI
    private val accessType: AccessType?

    val codeHandler: CodeHandler
        get() = CodeHandler(
            OAuth2CodeResponseFlow.Builder(client, tokenURI)
                .redirectUri(redirectUri)
                .clientId(clientServiceId),
            authUri, state)

    /**
     * Base parameters come first; then access_type is added as the lowercase enum name, or as null
     * when no access type was chosen.
     */
    override fun buildParams(): MultivaluedHashMap<String, String> = super.buildParams().apply {
        param(this, "access_type", accessType?.name?.toLowerCase())
    }

    init {
        this.tokenURI = builder.tokenURI
        this.accessType = builder.accessType
    }

    /**
     * tokenURI plays no part in the authorization URI; it only feeds the token builder inside each
     * code handler.
     */
    class Builder(client: Client, authURI: URI, internal val tokenURI: URI) : OAuth2AuthFlow.Builder<Builder, OAuth2CodeFlow>(client, authURI) {
        internal var accessType: AccessType? = null

        fun accessType(accessType: AccessType): Builder = apply {
            this.accessType = accessType
        }

        override fun build(): OAuth2CodeFlow = OAuth2CodeFlow(this)
    }
}
