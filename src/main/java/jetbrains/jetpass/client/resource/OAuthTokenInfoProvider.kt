/*
 * Asks Hub's OAuth client for the details of a permanent token. A not-authorized response is
 * turned into InvalidPermanentTokenException.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.InvalidPermanentTokenException
import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode
import com.intellij.hub.auth.oauth2.token.PermanentToken
import javax.ws.rs.NotAuthorizedException
import jetbrains.jetpass.api.authority.auth.TokenInfo
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.rest.dto.ErrorJSON
import mu.KLogging

open class OAuthTokenInfoProvider(val client: BaseAccountsClient) : TokenInfoProvider {

  override fun getTokenInfo(token: PermanentToken): TokenInfo {
    logger.trace { "Requesting token info for $token" }
    return try {
      // Only NotAuthorizedException is converted here. Any other exception passes through
      // unchanged.
      client.hubClient.oAuthClient.getTokenInfo(token)
    } catch (ex: NotAuthorizedException) {
      val error = ex.response.readEntity(ErrorJSON::class.java)
      // If the error body has no description, the exception message is empty.
      throw InvalidPermanentTokenException(VerifyTokenErrorCode.PERMANENT_TOKEN_INVALID,
        error.error_description ?: "")
    }
  }

  companion object : KLogging()
}
