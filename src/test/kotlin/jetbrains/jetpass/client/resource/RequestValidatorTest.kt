/*
 * Tests RequestValidator as used by a resource service, on the Authorization header values that
 * reach it. The accounts client is built with the service's own id as the scope for tokens. The
 * first test covers signed Bearer tokens: an accepted one, then a forged, an expired and an
 * out-of-scope token, and finally a Basic header. The second test covers a permanent token checked
 * through a cached PermanentTokenCache and the guest header. Refusals are checked by the errorCode
 * of the InvalidTokenException thrown.
 */
package jetbrains.jetpass.client.resource

import com.intellij.hub.auth.InvalidPermanentTokenException
import com.intellij.hub.auth.InvalidTokenException
import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode
import com.intellij.hub.auth.oauth2.token.GuestToken
import com.intellij.hub.auth.request.Header
import java.util.UUID
import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.rest.dto.PermanentTokenJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

/** A resource service (the seeded one) validating the Authorization headers of requests it gets. */
class RequestValidatorTest {
    private val serviceId = StandIn.SERVICE_ID
    /** The resource service's accounts client, with its own id in the scope of the tokens it gets. */
    private val accounts = StandIn.hubClient().getAccountsClient(serviceId, StandIn.SERVICE_SECRET, serviceId)
    /**
     * Lazy, so the lookup runs on first use, after the accounts client is set up.
     */
    private val adminId by lazy { accounts.userClient.getUserByName(StandIn.ADMIN_LOGIN)!!.id!! }

    private fun refused(code: VerifyTokenErrorCode, check: () -> Unit) =
        assertEquals(code, assertThrows(InvalidTokenException::class.java, check).errorCode)

    @Test
    fun `a signed Bearer token is accepted with its user, client and scope, forged, expired and out of scope ones are refused`() {
        val validator = accounts.oAuthRequestValidator
        val oauth = accounts.hubClient.oAuthClient
        val owner = oauth.resourceOwnerFlow(serviceId, StandIn.SERVICE_SECRET, StandIn.ADMIN_LOGIN, StandIn.ADMIN_PASSWORD, listOf(serviceId))
        // The validator takes the whole header value, including its scheme, and returns the
        // token's user, client and scope.
        val info = validator.getTokenInfo(owner.getHeader().value)
        assertEquals(Triple(adminId, serviceId, listOf(serviceId)), Triple(info.user, info.client, info.scope))

        val inAnHour = System.currentTimeMillis() + 3_600_000
        // StandIn.server issues a token for another user, which is used only to build a forged
        // one.
        val other = StandIn.server.issueToken(serviceId, "someone-else", listOf(serviceId), inAnHour)
        refused(VerifyTokenErrorCode.INVALID_SIGNATURE) {
            // The first dot-separated part of the other token is joined to the rest of the owner's
            // raw token, so the signature no longer matches the signed content and the token is
            // refused as INVALID_SIGNATURE.
            validator.getTokenInfo("Bearer " + other.substringBefore('.') + "." + owner.rawToken.substringAfter('.'))
        }
        // The expiry is set one second in the past, so getUserId refuses it as TOKEN_EXPIRED.
        val expired = StandIn.server.issueToken(serviceId, adminId, listOf(serviceId), System.currentTimeMillis() - 1_000)
        refused(VerifyTokenErrorCode.TOKEN_EXPIRED) { validator.getUserId("Bearer $expired") }
        val elsewhere = oauth.clientFlow(serviceId, StandIn.SERVICE_SECRET, listOf(oauth.hubScope))
        // This token's scope is the hub scope, not this service's id, so it is refused as
        // INSUFFICIENT_SCOPE.
        refused(VerifyTokenErrorCode.INSUFFICIENT_SCOPE) { validator.getTokenInfo(elsewhere.getHeader().value) }

        // A Basic header with the admin's login and password is also accepted and resolves to the
        // admin.
        val basic = Header.authorization(BasicAuthToken(StandIn.ADMIN_LOGIN, StandIn.ADMIN_PASSWORD)).value
        assertEquals(adminId, validator.getUserId(basic))
    }

    @Test
    fun `a permanent token is accepted through the cache and the guest header gives the guest`() {
        val users = accounts.userClient
        val permanent = users.getPermanentTokensClient(adminId).addPermanentToken(PermanentTokenJSON().apply {
            name = "validator-" + UUID.randomUUID()
            setScope(listOf(ServiceJSON().apply { id = serviceId }))
        }, Partial.permanentToken(Partial.PermanentToken.ID, Partial.PermanentToken.TOKEN))
        // This validator is built directly with a cached permanent token cache, unlike the
        // accounts.oAuthRequestValidator used in the other test.
        val validator = RequestValidator(accounts, PermanentTokenCache.Builder.cached(accounts))
        val info = validator.getTokenInfo("Bearer " + permanent.token)
        // The token's scope includes this service because the token was created with that service
        // in its scope.
        assertEquals(Triple(permanent.id, adminId, true), Triple(info.id, info.user, serviceId in info.scope))
        // An unknown permanent token raises InvalidPermanentTokenException rather than an
        // InvalidTokenException with an error code.
        assertThrows(InvalidPermanentTokenException::class.java) { validator.getTokenInfo("Bearer perm:no-such-token") }

        val guestId = users.getUserByName("guest")!!.id
        assertEquals(guestId, validator.getTokenInfo(GuestToken.HEADER).user)
        // A missing header (null) resolves to the guest's id, the same as the explicit guest
        // header.
        assertEquals(guestId, validator.getUserIdOrGuestId(null))
    }
}
