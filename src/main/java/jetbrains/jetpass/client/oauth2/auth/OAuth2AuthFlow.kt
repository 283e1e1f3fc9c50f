/*
 * Shared base for OAuth2 authorization-endpoint flows. A fluent builder collects optional request
 * settings, and the constructor copies them into read-only fields. authUri turns those settings
 * and the response type into query parameters on the authorization endpoint. Subclasses extend
 * buildParams with their own parameters and supply the concrete builder type.
 */
package jetbrains.jetpass.client.oauth2.auth

import com.intellij.hub.auth.request.AuthRequestParameter.RequestCredentials

import java.net.URI

import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

import jetbrains.jetpass.client.oauth2.OAuth2Flow

abstract class OAuth2AuthFlow protected constructor(
    builder: Builder<out Builder<*, *>, out OAuth2AuthFlow>, protected val responseType: String) : OAuth2Flow(builder) {

    /**
     * Copied once at construction, so later setter calls on the same builder do not change this
     * flow.
     */
    protected val authURI: URI = builder.authURI
    protected val credentials: RequestCredentials = builder.credentialsRequest
    protected val approvalPrompt: String? = builder.approvalPromptValue
    protected val state: String? = builder.state
    protected val message: String? = builder.message
    protected val redirectUri: URI? = builder.redirectUri

    /**
     * Rebuilt from buildParams on every read, so parameters added by subclass overrides are
     * included.
     */
    val authUri: URI
        get() = queryParams(authURI, buildParams())

    protected open fun buildParams(): MultivaluedHashMap<String, String> {
        return MultivaluedHashMap<String, String>().apply {
            param(this, "response_type", responseType)
            param(this, "client_id", clientServiceId)
            scope(this, "scope", scope, encodedScope)
            param(this, "message", message)
            param(this, "redirect_uri", redirectUri?.toASCIIString())
            param(this, "state", state)
            param(this, "approval_prompt", approvalPrompt)
            // DEFAULT is passed as null; any other choice is passed as its lowercase enum name.
            param(this, "request_credentials",
                if (credentials === RequestCredentials.DEFAULT) null
                else credentials.name.toLowerCase())
        }
    }

    abstract class Builder<B : Builder<B, Flow>, Flow : OAuth2AuthFlow> protected constructor(
        client: Client, internal val authURI: URI) : OAuth2Flow.Builder<B, Flow>(client) {

        internal var credentialsRequest: RequestCredentials = RequestCredentials.DEFAULT
        internal var approvalPromptValue: String? = null
        internal var state: String? = null
        internal var message: String? = null
        internal var redirectUri: URI? = null

        /**
         * Each setter casts this to B and returns it, so chained calls keep the concrete builder
         * type; this holds only when B is the subclass itself, as with OAuth2CodeFlow.Builder.
         */
        fun credentials(credentialsRequest: RequestCredentials): B = (this as B).apply {
            this.credentialsRequest = credentialsRequest
        }

        fun state(state: String?): B = (this as B).apply {
            this.state = state
        }

        fun message(message: String?): B = (this as B).apply {
            this.message = message
        }

        fun approval(approvalPromptValue: String?): B = (this as B).apply {
            val lower = approvalPromptValue?.toLowerCase()
            // Matching ignores case: "FORCE" stores "force" and "Auto" stores "auto", while any
            // other value, including null, clears the setting.
            this.approvalPromptValue = when (lower) {
                "auto".toLowerCase() -> "auto"
                "force".toLowerCase() -> "force"
                else -> null
            }
        }

        fun redirectUri(redirectUri: URI?): B = (this as B).apply {
            this.redirectUri = redirectUri;
        }

        fun redirectUri(redirectUri: String?): B = (this as B).apply {
            // Null clears the URI; a malformed string makes URI.create throw
            // IllegalArgumentException.
            this.redirectUri = redirectUri?.let { URI.create(redirectUri) }
        }
    }
}
