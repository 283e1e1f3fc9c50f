package jetbrains.jetpass.dao

import java.net.URI
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import jetbrains.jetpass.StandIn
import jetbrains.jetpass.api.authority.User
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.dao.api.Listener
import jetbrains.jetpass.dao.remote.HubAPI
import jetbrains.jetpass.rest.dto.ProjectJSON
import jetbrains.jetpass.rest.dto.UserGroupJSON
import jetbrains.jetpass.rest.dto.UserJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Job 17: the DAOs of HubAPI read what the server holds, and follow its changes through the events feed. */
class DaoSyncJobTest {
    private val accounts = StandIn.accounts()
    /**
     * A random eight-character tag makes each run's logins, names and project key distinct from
     * those of other runs.
     */
    private val s = UUID.randomUUID().toString().take(8)

    @Test
    fun `items made on the server are read through the DAOs, and a server change shows after a sync and to a listener`() {
        val (ann, bob) = listOf("ann", "bob").map { accounts.userClient.createUser(UserJSON().apply { login = "$it-$s"; name = "$it $s" }) }
        val group = accounts.userGroupClient.createUserGroup(UserGroupJSON().apply { name = "devs $s" })
        val project = accounts.projectClient.createProject(ProjectJSON().apply { key = "S$s"; name = "Sync $s" })
        val more = (1..100).map { accounts.userClient.createUser(UserJSON().apply { login = "more-$s-$it" }).id } // more than one page
        val executor = Executors.newSingleThreadScheduledExecutor()
        try {
            val api = HubAPI.builder().service(StandIn.SERVICE_ID, StandIn.SERVICE_SECRET)
                .executor(executor).syncInterval(1000).build(URI(StandIn.url))
            api.syncNow()
            assertEquals(listOf("ann-$s" to "ann $s", "bob-$s" to "bob $s"), listOf(ann, bob).map { api.userDAO[it.id]!!.let { u -> u.login to u.name } })
            assertEquals("devs $s" to "Sync $s", api.userGroupDAO[group.id]!!.name to api.projectDAO[project.id]!!.name)
            // containsAll rather than equality, because the server also holds seeded users; the
            // check passes only if allItems yields the users of every page.
            assertTrue(api.userDAO.allItems.map { it.id }.toList().containsAll(more + listOf(ann.id, bob.id)))
            assertNull(api.userDAO[UUID.randomUUID().toString()])

            val updated = CopyOnWriteArrayList<String>()
            api.remoteAPI.userDAO.addListener(object : Listener<User> {
                override fun added(added: Event) {}
                override fun updated(event: Event) { updated += event.targetId }
                override fun removed(removed: Event) {}
            })
            accounts.userClient.updateUser(ann.id!!, UserJSON().apply { name = "Ann $s" })
            api.syncNow()
            assertEquals("Ann $s" to "bob $s", api.userDAO[ann.id]!!.name to api.userDAO[bob.id]!!.name)
            // The list must hold ann's id exactly once and nothing else: one rename gives one
            // update event, and bob, left unchanged, gives none.
            assertEquals(listOf(ann.id), updated.toList())

            // the executor's periodic check picks a change up without an explicit sync
            accounts.userGroupClient.updateUserGroup(group.id!!, UserGroupJSON().apply { name = "ops $s" })
            val deadline = System.currentTimeMillis() + 3000
            // Polls every 100 ms and stops as soon as the new name shows; if three seconds pass
            // first, the assertion below fails.
            while (api.userGroupDAO[group.id]!!.name != "ops $s" && System.currentTimeMillis() < deadline) Thread.sleep(100)
            assertEquals("ops $s", api.userGroupDAO[group.id]!!.name)
        } finally {
            executor.shutdownNow()
        }
    }
}
