/*
 * Tests the token flows that HubClient.oAuthClient builds: client credentials, resource owner,
 * refresh token, authorization code and implicit. Most cases run against the StandIn server. The
 * expiry cases start their own StubServer with a one-second token lifetime, so a token runs out
 * within the test, and they stop that server in a finally block. Refused requests are checked by
 * the error string of the OAuth2TokenLoadException they throw. For the code and implicit flows,
 * authorize() plays the user's browser, asking the auth endpoint as the admin and reading the
 * parameters off the redirect.
 */
package jetbrains.jetpass.client.oauth2

import com.intellij.hub.auth.basic.BasicAuthToken
import com.intellij.hub.auth.oauth2.consumer.OAuth2TokenLoadException
import com.intellij.hub.auth.oauth2.token.AccessToken
import com.intellij.hub.auth.request.Header
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.net.URLDecoder
import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.jetpass.stub.StubServer
import org.glassfish.jersey.client.ClientProperties
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Getting tokens through `HubClient.oAuthClient`: the client, resource-owner, refresh-token, code and implicit flows. */
class OAuth2FlowsTest {
    private val hub = StandIn.hubClient()
    private val oauth = hub.oAuthClient
    /**
     * Lazy, so the admin's id is only looked up by the tests that compare against it.
     */
    private val adminId by lazy { StandIn.accounts().userClient.getUserByName(StandIn.ADMIN_LOGIN)!!.id }
    /**
     * The redirect target given to the code and implicit flows; authorize() checks that each
     * redirect starts with it.
     */
    private val callback = URI("http://127.0.0.1/example/callback")

    /**
     * Runs load, expects it to throw OAuth2TokenLoadException, and compares that exception's error
     * string with the expected one.
     */
    private fun refused(error: String, load: () -> Unit) =
        assertEquals(error, assertThrows(OAuth2TokenLoadException::class.java, load).error)

    /** Asks the auth endpoint as the admin (Basic header), without following the redirect; returns its Location's parameters. */
    private fun authorize(authUri: URI, part: (URI) -> String?): Map<String, String> {
        // Redirects are not followed, so the response is the 302 itself and its Location header
        // can be read.
        val response = hub.jerseyClient.target(authUri).property(ClientProperties.FOLLOW_REDIRECTS, false).request()
            .header(Header.AUTHORIZATION, Header.authorization(BasicAuthToken(StandIn.ADMIN_LOGIN, StandIn.ADMIN_PASSWORD)).value).get()
        assertEquals(302, response.status)
        val location = response.location
        assertTrue(location.toString().startsWith(callback.toString()), "redirects to $location")
        // Splits on '&' and then on the first '=', URL-decoding each value; for example
        // "code=a%2Bb&state=state-1" gives {code=a+b, state=state-1}. A part without '=' maps to
        // itself.
        return part(location)!!.split("&").associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
    }

    @Test
    fun `the client flow issues a token, keeps it while valid and renews it once expired`() {
        // With a token lifetime of one second, the expiry can be reached in the test without long
        // waits.
        val server = StubServer(tokenTtlSeconds = 1).also { it.start() }
        try {
            val flow = HubClient.builder().build(server.url).oAuthClient
                .clientFlow(StandIn.SERVICE_ID, StandIn.SERVICE_SECRET, listOf(server.hubScope))
            val first = flow.getHeader().value
            // A second getHeader() while the token is valid gives the same header and, as checked
            // below, makes no second token request.
            assertEquals(first, flow.getHeader().value, "a valid token is kept")
            val data = AccessToken.decodeHeader(first).data
            // A client-flow token carries the service as client, no user, and the requested scope.
            assertEquals(Triple(StandIn.SERVICE_ID, null, listOf(server.hubScope)), Triple(data.client, data.user, data.scope))
            // expiresAt is in milliseconds since the epoch, so this sleeps until 50 ms after
            // expiry.
            Thread.sleep(data.expiresAt - System.currentTimeMillis() + 50)
            assertNotEquals(first, flow.getHeader().value, "an expired token is loaded again")
            // Exactly two token requests: the first load and the renewal after expiry.
            assertEquals(2, server.requests.count { it.path == "/api/rest/oauth2/token" })
        } finally {
            server.stop()
        }
        // A known service with a wrong secret gives invalid_grant, while an unknown service gives
        // invalid_client.
        refused("invalid_grant") { oauth.clientFlow(StandIn.SERVICE_ID, "wrong-secret", emptyList()).getToken() }
        refused("invalid_client") { oauth.clientFlow("no-such-service", "secret", emptyList()).getToken() }
        // A free port is taken and its socket closed, so nothing listens there and loading a token
        // fails with connection_error.
        val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        refused("connection_error") {
            HubClient.builder().build("http://127.0.0.1:$closedPort/hub").oAuthClient.clientFlow(StandIn.SERVICE_ID, StandIn.SERVICE_SECRET, emptyList()).getToken()
        }
    }

    @Test
    fun `the resource owner flow gives the user's token and a refresh token that the refresh flow trades`() {
        val owner = oauth.resourceOwnerFlow(StandIn.SERVICE_ID, StandIn.SERVICE_SECRET, StandIn.ADMIN_LOGIN, StandIn.ADMIN_PASSWORD,
            listOf(oauth.hubScope), requestRefreshToken = true)
        // An accounts client built on the owner flow acts as the admin, so me() returns the
        // admin's login.
        assertEquals(StandIn.ADMIN_LOGIN, hub.getAccountsClient(owner).userClient.me(Partial.user(Partial.User.LOGIN)).login)
        // requestRefreshToken = true is what makes owner.refreshToken available; the refresh flow
        // trades it for a new token for the same user.
        val refreshed = oauth.refreshTokenFlow(owner.refreshToken!!, StandIn.SERVICE_ID, StandIn.SERVICE_SECRET, listOf(oauth.hubScope))
        assertEquals(adminId, refreshed.getToken().data.user)
        // The refreshed token differs from the original, so a new token was issued rather than the
        // old one returned.
        assertNotEquals(owner.rawToken, refreshed.rawToken)

        // A wrong password is refused as invalid_grant, the same error as an unknown refresh
        // token.
        refused("invalid_grant") {
            oauth.resourceOwnerFlow(StandIn.SERVICE_ID, StandIn.SERVICE_SECRET, StandIn.ADMIN_LOGIN, "wrong-password", emptyList()).getToken()
        }
        refused("invalid_grant") { oauth.refreshTokenFlow("no-such-refresh-token", StandIn.SERVICE_ID, StandIn.SERVICE_SECRET, emptyList()).getToken() }
    }

    @Test
    fun `the code flow's code is exchanged for tokens and the implicit flow redirects with a token`() {
        // The code flow asks for the service's own id as scope and carries "state-1", which must
        // come back on the redirect.
        val codeFlow = oauth.codeFlow(StandIn.SERVICE_ID, callback, listOf(StandIn.SERVICE_ID), "state-1", requestRefreshToken = true)
        val handler = codeFlow.codeHandler
        val answer = authorize(handler.redirectUri) { it.rawQuery }
        assertEquals("state-1", answer["state"])
        // An exchange with a state that doesn't match the redirect's is refused with
        // IllegalStateException, not with a token error.
        assertThrows(IllegalStateException::class.java) { handler.exchange(StandIn.SERVICE_SECRET, answer["code"]!!, "other-state") }
        // The exchange returns tokens for the admin who authorized, with the requested scope, and
        // with a refresh flow because requestRefreshToken was set.
        val tokens = handler.exchange(StandIn.SERVICE_SECRET, answer["code"]!!, answer["state"])
        assertEquals(adminId to listOf(StandIn.SERVICE_ID), tokens.getToken().data.user to tokens.getToken().data.scope)
        assertEquals(adminId, tokens.refreshTokenFlow!!.getToken().data.user)
        // The code was already exchanged once, so using it again is refused as invalid_grant.
        refused("invalid_grant") { handler.exchange(StandIn.SERVICE_SECRET, answer["code"]!!, "state-1").getToken() }

        // expired tokens are renewed with the refresh token kept, also after a refresh that brought none
        val server = StubServer(tokenTtlSeconds = 1).also { it.start() }
        try {
            // A second code flow on the one-second server, with its own state.
            val shortLived = HubClient.builder().build(server.url).oAuthClient
                .codeFlow(StandIn.SERVICE_ID, callback, listOf(StandIn.SERVICE_ID), "state-3", requestRefreshToken = true).codeHandler
            val renewed = shortLived.exchange(StandIn.SERVICE_SECRET, authorize(shortLived.redirectUri) { it.rawQuery }["code"]!!, "state-3")
            // Three rounds each wait past the current token's expiry, so each getToken() has to
            // renew, and the user must stay the admin every time.
            repeat(3) {
                // maxOf(0, ...) keeps the sleep from going negative when the token has already
                // expired, which would make Thread.sleep throw.
                Thread.sleep(maxOf(0, renewed.getToken().data.expiresAt - System.currentTimeMillis() + 50))
                assertEquals(adminId, renewed.getToken().data.user)
            }
        } finally {
            server.stop()
        }

        val implicit = oauth.implicitFlow(StandIn.SERVICE_ID, callback, listOf(StandIn.SERVICE_ID), "state-2")
        // The implicit flow puts its answer in the redirect's fragment rather than its query, so
        // the fragment is parsed.
        val fragment = authorize(implicit.authUri) { it.rawFragment }
        assertEquals("state-2", fragment["state"])
        // The access token in the fragment decodes directly to the admin's user id.
        assertEquals(adminId, AccessToken.decode(fragment["access_token"]!!).data.user)
    }
}
