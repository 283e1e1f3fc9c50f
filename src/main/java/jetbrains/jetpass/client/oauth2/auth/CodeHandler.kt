/*
 * Validates the state echoed back with an authorization code, then completes a prepared token-flow
 * builder with that code and client secret and builds it.
 */
package jetbrains.jetpass.client.oauth2.auth

import java.net.URI

import jetbrains.jetpass.client.oauth2.token.OAuth2CodeResponseFlow
import jetbrains.jetpass.client.oauth2.token.OAuth2TokenFlow

class CodeHandler internal constructor(
    private val builder: OAuth2CodeResponseFlow.Builder, val redirectUri: URI, state: String?) {

    val state: String? = state?.intern()

    @JvmOverloads
    fun exchange(clientSecret: String, code: String, state: String? = null, clientAuth: OAuth2TokenFlow.ClientAuth? = null): OAuth2CodeResponseFlow {
        // Checked only when this handler holds a state; then the echoed one must equal it, so a
        // handler made with "abc" rejects null or "abd".
        if (this.state != null && this.state != state) {
            throw IllegalStateException("State doesn't match. Expected [" + this.state + "], but was [" + state + "]")
        }

        return builder
            .code(code)
            .clientSecret(clientSecret)
            .apply {
                // Applied only when given; otherwise clientAuth is never called on the builder.
                clientAuth?.let { clientAuth(it) }
            }
            .build()
    }
}
