/*
 * Declares how to look up and invalidate token info for permanent tokens, with a factory that
 * picks an uncached or a cached implementation.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.InvalidPermanentTokenException
import com.intellij.hub.auth.oauth2.token.PermanentToken
import jetbrains.jetpass.api.authority.auth.TokenInfo
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import kotlin.jvm.JvmStatic

interface PermanentTokenCache {

  /**
   * The annotation makes the exception visible to Java callers as a checked exception.
   */
  @Throws(InvalidPermanentTokenException::class)
  fun getTokenInfo(token: PermanentToken): TokenInfo

  fun invalidate(tokenId: String)

  /**
   * The defaults are 1000 entries and 31 minutes. PermanentTokenCacheImpl decides how they are
   * applied.
   */
  data class Config @JvmOverloads constructor(val maxSize: Long = 1000L, val ttlMinutes: Long = 31L)

  object Builder {

    @JvmStatic
    fun noCache(client: BaseAccountsClient): PermanentTokenCache {
      return PermanentTokenNoCache(client)
    }

    @JvmStatic
    @JvmOverloads
    fun cached(client: BaseAccountsClient, config: Config = Config()): PermanentTokenCache {
      // The cached variant fetches through OAuthTokenInfoProvider, while noCache passes the client
      // straight to PermanentTokenNoCache.
      return PermanentTokenCacheImpl(OAuthTokenInfoProvider(client), config)
    }
  }
}
