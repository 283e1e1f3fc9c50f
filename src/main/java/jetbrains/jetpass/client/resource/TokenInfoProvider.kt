package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.InvalidPermanentTokenException
import com.intellij.hub.auth.oauth2.token.PermanentToken
import jetbrains.jetpass.api.authority.auth.TokenInfo

/**
 * Looks up what a permanent token grants; [PermanentTokenCacheImpl] caches its answers.
 */
interface TokenInfoProvider {
  /**
   * Never returns null; a token that is not valid is reported by the exception instead.
   */
  @Throws(InvalidPermanentTokenException::class)
  fun getTokenInfo(token: PermanentToken): TokenInfo
}
