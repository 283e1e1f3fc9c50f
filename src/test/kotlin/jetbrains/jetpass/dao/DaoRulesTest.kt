/*
 * Tests the rules that the synchronized DAOs of HubAPI rely on. Changes made through the REST
 * clients become events merged per target when syncNow() runs, and those events reach DAO
 * listeners. The service DAO adds and removes permission relations, and the user and widget DAOs
 * create items with nested values. The last test covers the remote store helpers directly: a
 * reference that doesn't resolve, and two stores merging into each other from two threads at once.
 */
package jetbrains.jetpass.dao

import java.net.URI
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import jetbrains.jetpass.StandIn
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.ItemNotFoundException
import jetbrains.jetpass.dao.api.Listener
import jetbrains.jetpass.dao.remote.HubAPI
import jetbrains.jetpass.dao.remote.api.RemoteDataStore
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import jetbrains.jetpass.dao.remote.api.util.value.wrapper.RemoteItemWrapper
import jetbrains.jetpass.pojo.api.authority.UserImpl
import jetbrains.jetpass.pojo.api.widget.WidgetImpl
import jetbrains.jetpass.rest.dto.EmailJSON
import jetbrains.jetpass.rest.dto.PermissionJSON
import jetbrains.jetpass.rest.dto.ServiceJSON
import jetbrains.jetpass.rest.dto.SshPublicKeyJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTimeoutPreemptively
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The rules the synchronized DAOs rest on: events of one target merged in a sync, and relations added and removed. */
class DaoRulesTest {
    private val accounts = StandIn.accounts()
    private val s = UUID.randomUUID().toString().take(8)
    /**
     * The API signs in as the seeded service, and its first syncNow() brings the DAOs up to date
     * before each test makes its own changes.
     */
    private val api = HubAPI.builder().service(StandIn.SERVICE_ID, StandIn.SERVICE_SECRET).build(URI(StandIn.url)).also { it.syncNow() }

    @Test
    fun `the events of one target in a sync reach the listeners as one, of the type they end in, with all changes`() {
        // Each listener callback is stored as its kind paired with the event it got.
        val heard = CopyOnWriteArrayList<Pair<String, Event>>()
        api.remoteAPI.userDAO.addListener(object : Listener<User> {
            override fun added(added: Event) { heard += "added" to added }
            override fun updated(updated: Event) { heard += "updated" to updated }
            override fun removed(removed: Event) { heard += "removed" to removed }
        })
        // kept is created and renamed; gone is created, renamed and deleted, all before the next
        // sync.
        val (kept, gone) = listOf("kept", "gone").map { accounts.userClient.createUser(UserJSON().apply { login = "$it-$s" }) }
        listOf(kept, gone).forEach { accounts.userClient.updateUser(it.id!!, UserJSON().apply { name = "renamed $s" }) }
        accounts.userClient.deleteUser(gone.id!!)
        // All the changes above are delivered in this one sync.
        api.syncNow()

        // Groups by target id, with each entry holding the callback kind and the changed field
        // names of that event.
        val byTarget = heard.groupBy({ it.second.targetId }, { it.first to it.second.changes.map { c -> c.fieldName } })
        // single() asserts that kept's create and rename arrived as one event.
        val (kind, changes) = byTarget[kept.id]!!.single()
        // The merged event has the type of its first step, added, and its changes end with the
        // rename's field after those of creation.
        assertEquals("added" to "name", kind to changes.last(), "the created target's changes, then the update's")
        assertTrue("login" in changes)
        // gone was created, renamed and deleted in one sync, so it yields a single removed event.
        assertEquals("removed", byTarget[gone.id]!!.single().first)
        // The DAO's cache already holds the new name after the sync.
        assertEquals("renamed $s", api.userDAO[kept.id]!!.name)
    }

    @Test
    fun `a permission added to a service through the DAO is linked, resolved, and unlinked again`() {
        val service = accounts.serviceClient.createService(ServiceJSON().apply { name = "rules $s"; key = "rules-$s" })
        val services = api.serviceDAO
        // addPermission returns the stored permission, and the service read back from the DAO
        // links it by id.
        val added = services.addPermission(service.id!!, PermissionJSON().apply { key = "audit-$s"; name = "Audit $s"; setGlobal(false) })
        assertEquals("audit-$s", added.key)
        assertEquals(listOf(added.id), services[service.id]!!.permissions.map { it.id })

        services.removePermission(service.id!!, added.id)
        assertEquals(emptyList<String>(), services[service.id]!!.permissions.map { it.id })
        // Removing a permission id the service doesn't hold throws ItemNotFoundException.
        assertThrows(ItemNotFoundException::class.java) { services.removePermission(service.id!!, UUID.randomUUID().toString()) }
    }

    @Test
    fun `a plain user or widget created through the DAO keeps all it holds`() {
        // Contacts and SSH keys are set on the UserImpl before creation, and the read through the
        // REST client must show both.
        val user = api.userDAO.create(UserImpl().apply {
            login = "plain-$s"
            setContacts(listOf(EmailJSON().apply { email = "plain-$s@example.com" }))
            setSshPublicKeys(listOf(SshPublicKeyJSON().apply { openSshKey = "ssh-ed25519 AAAA plain-$s" }))
        })
        val read = accounts.userClient.getUser(user.id, Partial.user(Partial.User.CONTACTS(), Partial.User.SSH_PUBLIC_KEYS()))!!
        assertEquals(listOf("plain-$s@example.com"), read.contacts!!.map { (it as EmailJSON).email })
        assertEquals(listOf("ssh-ed25519 AAAA plain-$s"), read.sshPublicKeys!!.map { it.openSshKey })
        // The installedFromRepository flag set on the WidgetImpl must survive creation through the
        // DAO.
        val widget = api.widgetDAO.create(WidgetImpl().apply { key = "plain-$s"; setInstalledFromRepository(true) })
        assertEquals(true, accounts.widgetClient.getWidget(widget.id, Partial.widget(Partial.Widget.INSTALLED_FROM_REPOSITORY))!!.isInstalledFromRepository())
    }

    @Test
    fun `the local store drops a single reference it can't resolve, and two stores merge into each other at once`() {
        // Decoding a single PackedID that resolves to nothing, in a wrapper made with null, gives
        // an empty iterable instead of one holding null.
        assertEquals(emptyList<User?>(), RemoteItemWrapper<User>(null).createIterableWrapper().decode(PackedID(UUID.randomUUID().toString()))!!.toList())
        val (a, b) = List(2) { RemoteDataStore<User>() }
        // Both threads wait on the latch, so their merges start together and overlap.
        val start = CountDownLatch(1)
        // a merges from b while b merges from a, 100,000 times each; daemon threads keep a hung
        // merge from holding the JVM open.
        val merges = listOf(a to b, b to a).map { (into, from) -> thread(isDaemon = true) { start.await(); repeat(100_000) { into.merge(from) } } }
        start.countDown()
        // If the crossed merges block each other, the joins never return and the test fails after
        // 30 seconds instead of hanging.
        assertTimeoutPreemptively(Duration.ofSeconds(30)) { merges.forEach { it.join() } }
    }
}
