package jetbrains.jetpass.client.resource

import jetbrains.jetpass.client.accounts.BaseAccountsClient

/**
 * Does no caching: token lookups come from the inherited OAuthTokenInfoProvider, so invalidate has
 * nothing to clear.
 */
class PermanentTokenNoCache(client: BaseAccountsClient) : OAuthTokenInfoProvider(client), PermanentTokenCache {
    override fun invalidate(tokenId: String) {
        // do nothing
    }
}
