package jetbrains.jetpass.client.oauth2.auth

import java.net.URI

import javax.ws.rs.client.Client

/**
 * The response type is always "token": the server sends the access token to the redirect URI.
 */
class OAuth2ImplicitFlow private constructor(builder: Builder) :
    OAuth2AuthFlow(builder, "token") {

    /**
     * The only way to create this flow, because its constructor is private.
     */
    class Builder(client: Client, authURI: URI) : OAuth2AuthFlow.Builder<Builder, OAuth2ImplicitFlow>(client, authURI) {
        override fun build(): OAuth2ImplicitFlow = OAuth2ImplicitFlow(this)
    }
}
