/*
 * Turns an Authorization header into an identity for this service. Permanent-token headers are
 * resolved through permanentTokenCache and checked for scope only. Guest headers get a TokenInfo
 * for the guest user, built without any checks. Bearer and Basic headers become an AccessToken
 * that is checked for scope, expiry and signature. guestId and clientServiceId are fetched from
 * the client on first use and shared by all later calls.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.InvalidTokenException
import com.intellij.hub.auth.TokenVerification
import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.token.AccessToken
import com.intellij.hub.auth.oauth2.token.GuestToken
import com.intellij.hub.auth.oauth2.token.PermanentToken
import jetbrains.jetpass.api.authority.auth.TokenInfo
import jetbrains.jetpass.client.accounts.BaseAccountsClient
import jetbrains.jetpass.client.accounts.Partial

class RequestValidator(
    private val client: BaseAccountsClient,
    val permanentTokenCache: PermanentTokenCache
) {
    /**
     * Fetched once on first use and reused; fails with a null assertion if the guest's id is
     * absent.
     */
    val guestId by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        client.getGuest(Partial.user(Partial.User.ID)).id!!
    }

    /**
     * If the initializer throws, the lazy value stays unset, so the next access tries again and
     * throws again.
     */
    val clientServiceId by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        client.clientServiceId
            ?: throw IllegalStateException("Unable to verify empty serviceId")
    }

    /**
     * Supplies the public keys that verify(AccessToken) uses to check signatures.
     */
    private val keySource = DSAPublicKeySource(client.hubClient)

    fun getUserId(header: String?): String? {
        // Only a null or empty header gives null; a header that is present but invalid throws
        // instead.
        return if (header.isNullOrEmpty()) null else getTokenInfo(header).user
    }

    fun getUserIdOrGuestId(header: String?): String {
        return if (header.isNullOrEmpty()) guestId else getTokenInfo(header).user
    }

    fun getAccessToken(header: String?): AccessToken {
        // Bearer is tested before Basic; any other header, including null, is rejected with
        // invalidAuthHeaderType.
        val accessToken =
            if (header != null && AccessToken.isBearer(header))
                getAccessTokenFromBearer(header)
            else {
                if (header != null && BasicAuthToken.isBasic(header))
                    getAccessTokenFromBasic(header)
                else {
                    throw InvalidTokenException.invalidAuthHeaderType()
                }
            }

        return verify(accessToken)
    }

    fun getTokenInfo(header: String?): TokenInfo {
        // Checks run in a fixed order: permanent, then guest, then access token; a header matching
        // none of them ends up throwing in getAccessToken.
        if (header != null && PermanentToken.isPermanentTokenHeader(header)) {
            val permanentToken = PermanentToken.decodeHeader(header)
            return verify(permanentTokenCache.getTokenInfo(permanentToken))
        } else if (header != null && GuestToken.isGuestTokenHeader(header)) {
            // A local copy, so the anonymous object captures a plain value.
            val clientServiceId = clientServiceId

            // The guest scope holds only this service's id, so it would pass the scope check in
            // verify.
            return object : TokenInfo {
                override fun getId(): String? = null
                override fun getClient(): String = clientServiceId
                override fun getUser(): String = guestId
                override fun getScope(): List<String> = listOf(clientServiceId)
            }
        }

        val accessToken = getAccessToken(header)

        // Built only after getAccessToken has verified the token; access tokens carry no id here,
        // so getId returns null.
        return object : TokenInfo {
            override fun getId(): String? = null
            override fun getClient(): String = accessToken.data.client
            override fun getUser(): String? = accessToken.data.user
            override fun getScope(): List<String> = accessToken.data.scope.toList()
        }
    }

    fun getAccessTokenFromBasic(basicAuthorizationHeader: String): AccessToken {
        val basic = BasicAuthToken.decodeHeader(basicAuthorizationHeader)
        // Throws a NullPointerException if the client has no token holder.
        val tokenHolder = client.getTokenHolder()!!
        return tokenHolder.getToken(basic).accessToken
    }

    fun getAccessTokenFromBearer(bearerAuthorizationHeader: String): AccessToken {
        return AccessToken.decodeHeader(bearerAuthorizationHeader)
    }

    fun verify(token: AccessToken): AccessToken {
        // Checks scope against this service, then expiry, then signature; the token is returned
        // unchanged.
        TokenVerification.verifyScope(token, clientServiceId)
        TokenVerification.verifyExpiration(token)
        TokenVerification.verifySignature(token, keySource)

        return token
    }

    /**
     * Permanent-token info comes from the cache, so its scope is checked again on every request.
     */
    fun verify(token: TokenInfo): TokenInfo {
        // do not verify Expiration
        // do not verify Signature
        TokenVerification.verifyScope(*token.scope.toList().toTypedArray(), clientServiceId)

        return token
    }
}
