/*
 * Asks the token endpoint for a token in the client's own name under the client credentials grant.
 * The Builder gathers the client and token URI, and build() makes the flow. buildParams names only
 * the grant type and scope.
 */
package jetbrains.jetpass.client.oauth2.token

import java.net.URI

import javax.ws.rs.client.Client
import javax.ws.rs.core.MultivaluedHashMap

import jetbrains.jetpass.client.oauth2.OAuth2Flow

class OAuth2ClientFlow private constructor(builder: Builder) : OAuth2TokenFlow(builder) {

    override fun buildParams(): MultivaluedHashMap<String, String> {
        val params = MultivaluedHashMap<String, String>()
        OAuth2Flow.param(params, "grant_type", "client_credentials")
        OAuth2Flow.scope(params, "scope", scope, encodedScope)
        return params
    }

    class Builder(client: Client, tokenURI: URI) : OAuth2TokenFlow.Builder<Builder, OAuth2ClientFlow>(client, tokenURI) {

        override fun build() = OAuth2ClientFlow(this)
    }
}
