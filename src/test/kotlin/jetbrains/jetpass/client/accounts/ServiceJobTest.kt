/*
 * Tests the service client, including its header items and per-service untrusted redirect URI
 * client, and then the resource client. Each test creates two records carrying the tag s in keys,
 * names and URLs. It then finds them by id, by name and through a filtered page, updates one and
 * deletes one. The resource test attaches resources to StandIn.SERVICE_ID and expects that service
 * to read back as Example Service.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.ResourceJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.UntrustedRedirectURIJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class ServiceJobTest {
    private val accounts = StandIn.accounts()
    private val s = UUID.randomUUID().toString().take(8)

    @Test
    fun `services are created, looked up, paged, updated and deleted, with header items and redirect URIs`() {
        val services = accounts.serviceClient
        val full = Partial.service(Partial.Service.NAME, Partial.Service.HOME_URL, Partial.Service.REDIRECT_URIS)
        val (wiki, chat) = listOf("wiki", "chat").map {
            // Each service gets one redirect URI under its own home URL.
            services.createService(ServiceJSON().apply { name = "$it $s"; key = "$it-$s"; homeUrl = "http://127.0.0.1/$it-$s"; setRedirectUris(listOf("http://127.0.0.1/$it-$s/cb")) })
        }
        // redirectUris is turned into a list so it can be compared with listOf.
        assertEquals(listOf("http://127.0.0.1/wiki-$s/cb"), services.getService(wiki.id!!, full)?.redirectUris?.toList())
        assertEquals(chat.id!!, services.getServiceByName("chat $s")?.id)
        // Sorted by name, top(1) returns only "chat $s" while total still counts both.
        val page = services.getServicePage(Filter().query(s).orderBy("name").top(1).requestTotal(), full)
        assertEquals(2 to listOf("chat $s"), page.total to page.items.map { it.name })
        // The header items are expected to include the wiki service with its name and home URL.
        assertTrue(services.header(Partial.headerItem(Partial.HeaderItem.NAME, Partial.HeaderItem.HOME_URL))
            .any { it.name == "wiki $s" && it.homeUrl == "http://127.0.0.1/wiki-$s" })

        // Only homeUrl is sent. The read below expects the name to stay.
        services.updateService(chat.id!!, ServiceJSON().apply { homeUrl = "http://127.0.0.1/talk-$s" })
        assertEquals("chat $s" to "http://127.0.0.1/talk-$s", services.getService(chat.id!!, full)!!.let { it.name to it.homeUrl })

        val untrusted = services.getUntrustedRedirectUrisClient(wiki.id!!)
        // Two untrusted URIs are recorded, each with the address it was tried from.
        listOf("one", "two").forEach { untrusted.addUntrustedRedirectURI(UntrustedRedirectURIJSON().apply { redirectURI = "http://evil/$it-$s"; triedFrom = "127.0.0.9" }) }
        // Untrusted URIs are read and removed by the URI string itself, not by a separate id.
        assertEquals("127.0.0.9", untrusted.getUntrustedRedirectURI("http://evil/one-$s", Partial.untrustedRedirectURI(Partial.UntrustedRedirectURI.TRIED_FROM)).triedFrom)
        untrusted.removeUntrustedRedirectURI("http://evil/one-$s")
        // After one is removed, only the second is listed.
        assertEquals(listOf("http://evil/two-$s"), untrusted.getUntrustedRedirectURIPage().items.map { it.redirectURI })

        // A resource is attached to wiki just before deleting it. The delete is expected to
        // succeed with the resource in place.
        accounts.resourceClient.createResource(ResourceJSON().apply { key = "page-$s"; name = "page $s"; service = ServiceJSON().apply { id = wiki.id } })
        services.deleteService(wiki.id!!)
        assertNull(services.getService(wiki.id!!))
    }

    @Test
    fun `resources are created, looked up, paged, updated and deleted`() {
        val resources = accounts.resourceClient
        val full = Partial.resource(Partial.Resource.KEY, Partial.Resource.NAME, Partial.Resource.HOME_URL, Partial.Resource.SERVICE(Partial.Service.NAME))
        val (docs, blog) = listOf("docs", "blog").map {
            resources.createResource(ResourceJSON().apply { key = "$it-$s"; name = "$it $s"; homeUrl = "http://127.0.0.1/$it"; service = ServiceJSON().apply { id = StandIn.SERVICE_ID } })
        }
        assertEquals("Example Service", resources.getResource(docs.id!!, full)?.service?.name)
        assertEquals(blog.id!!, resources.getResourceByName("blog $s")?.id)
        // Sorted by key, skip(1) drops blog-$s and leaves docs-$s, while total still counts both.
        val page = resources.getResourcePage(Filter().query(s).orderBy("key").skip(1).requestTotal(), full)
        assertEquals(2 to listOf("docs-$s"), page.total to page.resources.map { it.key })

        // Only homeUrl is sent, so the key must survive.
        resources.updateResource(blog.id!!, ResourceJSON().apply { homeUrl = "http://127.0.0.1/news" })
        assertEquals("blog-$s" to "http://127.0.0.1/news", resources.getResource(blog.id!!, full)!!.let { it.key to it.homeUrl })
        resources.deleteResource(docs.id!!)
        // A deleted resource reads as null.
        assertNull(resources.getResource(docs.id!!))
    }
}
