/*
 * Checks the connection layer of HubClient. The first test builds a client with an API version and
 * timeouts, passes them on to the accounts client, and writes and reads a user. It then inspects
 * the request that StandIn.server recorded for that user. The second test takes the JSON mapper
 * that the client's JacksonProvider supplies and round-trips a list of auth modules as their base
 * type.
 */
package jetbrains.jetpass.client.hub

import com.fasterxml.jackson.core.type.TypeReference
import java.util.UUID
import javax.ws.rs.core.MediaType
import jetbrains.jetpass.StandIn
import jetbrains.jetpass.api.APIVersion
import jetbrains.jetpass.auth.module.github.rest.client.json.GithubauthmoduleJSON
import jetbrains.jetpass.auth.module.ldap.rest.client.json.LdapauthmoduleJSON
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.rest.dto.AuthmoduleJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/** Connecting: requests go to `<url>/api/rest/...` with the API version header, JSON through the registered providers. */
class HubClientTest {

    @Test
    fun `requests reach api rest with the version header and JSON is written and read back`() {
        // The builder's API version and timeouts are set before build(url), and every client made
        // from the hub inherits them.
        val hub = HubClient.builder().apiVersion(APIVersion.NO_PROJECT_ROLE_PERMISSIONS)
            .connectTimeout(5_000).readTimeout(10_000).build(StandIn.url)
        val accounts = hub.getAccountsClient(StandIn.SERVICE_ID, StandIn.SERVICE_SECRET)
        // Both timeouts are in milliseconds, as set on the builder.
        assertEquals(5_000 to 10_000, accounts.connectTimeout to accounts.readTimeout)
        val login = "connect-" + UUID.randomUUID()
        val id = accounts.userClient.createUser(UserJSON().apply { this.login = login; name = "Connect $login" }).id!!

        val read = accounts.userClient.getUser(id, Partial.user(Partial.User.ID, Partial.User.LOGIN, Partial.User.NAME))!!
        assertEquals(Triple(id, login, "Connect $login"), Triple(read.id, read.login, read.name))
        // An id with no user behind it gives null, not an exception.
        assertNull(accounts.userClient.getUser("no-such-$login"))

        // The last recorded request to the user's path is the getUser call just made.
        val request = StandIn.server.requests.last { it.path == "/api/rest/users/$id" }
        // HTTP header names are case-insensitive, so the key is matched ignoring case; single()
        // also fails if the header appears under more than one spelling.
        val version = request.headers.entries.single { it.key.equals("Hub-API-Version", ignoreCase = true) }.value
        // The header carries the version's integer value as text, in a list holding one value.
        assertEquals(listOf(APIVersion.NO_PROJECT_ROLE_PERMISSIONS.toInt().toString()), version)
    }

    @Test
    fun `the client's JSON mapper keeps registered subclasses and skips unknown properties`() {
        // The mapper is taken straight from the provider, without a client, so this test needs no
        // server.
        val mapper = HubClient.HubClientBuilder.JacksonProvider().locateMapper(Any::class.java, MediaType.APPLICATION_JSON_TYPE)
        val asBase = object : TypeReference<List<AuthmoduleJSON>>() {}
        val modules = listOf(LdapauthmoduleJSON().apply { name = "ldap" }, GithubauthmoduleJSON().apply { name = "github" })

        // Writing with the base-type writer and reading with the same type reference must still
        // give back each concrete subclass, in order, with its name.
        val read = mapper.readValue(mapper.writerFor(asBase).writeValueAsString(modules), asBase)
        assertEquals(listOf(LdapauthmoduleJSON::class.java, GithubauthmoduleJSON::class.java), read.map { it.javaClass })
        assertEquals(listOf("ldap", "github"), read.map { it.name })

        // The "type" property picks GithubauthmoduleJSON, and the unknown property with a nested
        // object is skipped rather than failing the read.
        val withUnknown = mapper.readValue("""[{"type":"githubauthmodule","name":"gh","notAField":{"x":1}}]""", asBase).single()
        assertEquals(GithubauthmoduleJSON::class.java to "gh", withUnknown.javaClass to withUnknown.name)
    }
}
