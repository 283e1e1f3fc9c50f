/*
 * Records the URIs that the accounts clients build. A request filter on a JAX-RS client stores
 * each request's URI and answers it with an empty JSON object. The same filter and partial are
 * passed to five page methods, and their query parameters are compared. A final call with no
 * arguments shows what is sent by default.
 */
package jetbrains.jetpass.client.accounts

import java.net.URI
import java.net.URLDecoder
import javax.ws.rs.client.ClientBuilder
import javax.ws.rs.client.ClientRequestFilter
import javax.ws.rs.core.MediaType
import javax.ws.rs.core.Response
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.client.hub.HubClient
import jetbrains.mps.webr.rpc.rest.json.common.runtime.SortOrder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** What the clients send for a filter and a partial, taken from the request before it leaves (no server). */
class RequestShapeTest {

    /**
     * Splits the raw query on &, drops empty pieces, decodes each name and value, and groups
     * values under their name in order. For example, "p=1&p=2" gives {p: [1, 2]}. A piece with no
     * '=' maps to itself, because substringAfter returns the whole string when the delimiter is
     * missing.
     */
    private fun params(uri: URI): Map<String, List<String>> = uri.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
        .groupBy({ URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) }, { URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) })

    @Test
    fun `a filter and a partial become the paging, query, order and fields parameters of each client's page request`() {
        val sent = mutableListOf<URI>()
        val jersey = ClientBuilder.newBuilder().register(ClientRequestFilter { request ->
            sent += request.uri
            // abortWith ends the request with this response. "{}" gives each client an empty page
            // to parse.
            request.abortWith(Response.ok("{}", MediaType.APPLICATION_JSON_TYPE).build())
        })
        // The base URL is never reached, since every request is aborted in the filter.
        val accounts = HubClient.builder(jersey).build("http://127.0.0.1:1/hub").getAccountsClient()
        // The two orderBy calls are expected to merge into the single value login,name:desc. The
        // two addParameter calls for p become two values.
        val filter = Filter().skip(20).top(10).query("login: {a b}").orderBy("login").orderBy("name", SortOrder.DESCENDING)
            .addParameter("p", 1).addParameter("p", 2).requestTotal()
        accounts.userClient.getUserPage(filter, Partial.user(Partial.User.ID, Partial.User.LOGIN))
        accounts.userGroupClient.getUserGroupPage(filter, Partial.userGroup(Partial.UserGroup.ID))
        accounts.serviceClient.getServicePage(filter, Partial.service(Partial.Service.ID))
        accounts.roleClient.getRolePage(filter, Partial.role(Partial.Role.ID))
        accounts.projectClient.getProjectPage(filter, Partial.project(Partial.Project.ID))
        accounts.userClient.getUserPage()

        // The paths are checked in call order. The last entry is the second user call.
        assertEquals(listOf("users", "usergroups", "services", "roles", "projects", "users").map { "/hub/api/rest/$it" }, sent.map { it.path })
        val common = mapOf("\$skip" to listOf("20"), "\$top" to listOf("10"), "query" to listOf("login: {a b}"),
            "orderBy" to listOf("login,name:desc"), "p" to listOf("1", "2"))
        // requestTotal appends total after the partial's own fields, giving id,login,total.
        assertEquals(common + ("fields" to listOf("id,login,total")), params(sent[0]))
        sent.subList(1, 5).forEach { assertEquals(common + ("fields" to listOf("id,total")), params(it), "$it") }
        // With no filter, only fields=id is sent.
        assertEquals(mapOf("fields" to listOf("id")), params(sent[5]), "no filter: no paging and no total")
    }
}
