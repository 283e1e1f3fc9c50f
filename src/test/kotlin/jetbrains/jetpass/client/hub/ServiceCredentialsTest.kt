/*
 * Checks checkServiceCredentials() on accounts clients built from different ids, secrets and URLs.
 * Each case maps to its own Status: OK, unregistered service, wrong secret, no credentials,
 * untrusted service, and three URL problems. The untrusted case first registers a new service
 * through the seeded one's client.
 */
package jetbrains.jetpass.client.hub

import java.net.InetAddress
import java.net.ServerSocket
import java.util.UUID
import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.accounts.ServiceCredentialsValidationResult.Status
import jetbrains.jetpass.rest.dto.ServiceJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** `checkServiceCredentials()`: OK for the seeded trusted service and the matching status for each kind of failure. */
class ServiceCredentialsTest {

    @Test
    fun `a registered trusted service is OK, unknown, wrong secret and untrusted ones are told apart`() {
        // The client from StandIn.accounts() holds the seeded service's id and secret, and that
        // service is trusted.
        assertEquals(Status.OK, StandIn.accounts().checkServiceCredentials().status)
        val hub = StandIn.hubClient()
        val suffix = UUID.randomUUID().toString()
        assertEquals(Status.SERVICE_NOT_REGISTERED, hub.getAccountsClient("no-such-service-$suffix", "secret").checkServiceCredentials().status)
        assertEquals(Status.SERVICE_WRONG_SECRET, hub.getAccountsClient(StandIn.SERVICE_ID, "wrong-secret").checkServiceCredentials().status)
        // An accounts client made without an id or secret reports that its credentials are
        // undefined, without a failure of any other kind.
        assertEquals(Status.SERVICE_CREDENTIALS_UNDEFINED, hub.getAccountsClient().checkServiceCredentials().status)

        val untrusted = StandIn.accounts().serviceClient.createService(ServiceJSON().apply {
            name = "Untrusted $suffix"
            setTrusted(false)
            setSecret("secret-$suffix")
        }).id!!
        // Both the id and the secret are right here; only the service's untrusted flag stands in
        // the way.
        val result = hub.getAccountsClient(untrusted, "secret-$suffix").checkServiceCredentials()
        assertEquals(Status.SERVICE_NOT_VERIFIED, result.status)
        // Even with SERVICE_NOT_VERIFIED, the result reports the service as registered and the
        // secret as valid, so callers can tell this status apart from the two credential failures.
        assertEquals(true to true, result.registered to result.secretValid)
    }

    @Test
    fun `empty, malformed and unreachable URLs get their own status`() {
        // The two-second connect timeout bounds the CANT_CONNECT case below.
        fun check(url: String) = HubClient.builder().connectTimeout(2_000).build(url).getAccountsClient().checkServiceCredentials().status
        assertEquals(Status.EMPTY_URL, check(""))
        // An address without a scheme counts as malformed, which is a different status from an
        // empty one.
        assertEquals(Status.MALFORMED_URL, check("127.0.0.1/hub"))
        // Binding port 0 gets a free port from the system; use closes the socket at once, leaving
        // a known port with nothing listening, so connecting to it gives CANT_CONNECT.
        val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        assertEquals(Status.CANT_CONNECT, check("http://127.0.0.1:$closedPort/hub"))
    }
}
