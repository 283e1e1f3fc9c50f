/*
 * Wires an accounts client to a HubClient. REST calls start from the hub's "rest" path, and the
 * base URL is read from the hub on each access. OAuth requests are checked by a RequestValidator
 * whose permanent-token cache is built with noCache.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.client.WebTarget
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.client.resource.PermanentTokenCache
import jetbrains.jetpass.client.resource.RequestValidator

class ImmutableAccountsClient(override val hubClient: HubClient, authTokenHolder: TokenHolder<*>?) :
    BaseAccountsClient(authTokenHolder) {
    override val rootResource: WebTarget = hubClient.rootResource.path("rest")
    override var oAuthRequestValidator: RequestValidator = RequestValidator(this, PermanentTokenCache.Builder.noCache(this))
    override val baseURL: String get() = hubClient.baseUrl
}
