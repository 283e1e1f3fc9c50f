/*
 * Checks that changes to a user group leave events that can be found by target id, and that the
 * metrics client describes the running process. A group is created, updated and deleted, then its
 * three events are paged and the update event is read in full. The metrics part reads the first
 * metrics record by id and finally triggers a diagnostics dump.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.client.accounts.Partial.Event
import jetbrains.jetpass.client.accounts.Partial.Metrics
import jetbrains.jetpass.rest.dto.UserGroupJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class EventJobTest {

    @Test
    fun `events recorded for the changes made are listed and read, metrics read back`() {
        val accounts = StandIn.accounts()
        val groups = accounts.userGroupClient
        val tag = UUID.randomUUID().toString().take(8)
        val groupId = groups.createUserGroup(UserGroupJSON().apply { name = "events-$tag" }).id!!
        groups.updateUserGroup(groupId, UserGroupJSON().apply { description = "changed $tag" })
        groups.deleteUserGroup(groupId, null)

        val events = accounts.eventClient
        // The braces pass the group id as one value to targetId. requestTotal makes the page carry
        // the count.
        val page = events.getEventPage(Filter().query("targetId: {$groupId}").requestTotal(),
            Partial.event(Event.ID, Event.TYPE, Event.TARGET_TYPE, Event.TARGET_ID))
        // The events are expected in the order the changes were made.
        assertEquals(listOf("CREATE", "UPDATE", "REMOVE"), page.getEvents().map { it.type })
        assertEquals(3, page.total)
        assertTrue(page.getEvents().all { it.targetType == "UserGroup" && it.targetId == groupId })
        // This is a full read of the UPDATE event. Its changes should name only description, the
        // one field the update sent.
        val update = events.getEvent(page.getEvents()[1].id!!)!!
        assertEquals("events-$tag", update.targetPresentation)
        assertEquals(listOf("description"), update.changes!!.map { it.fieldName })
        // An unknown event id reads as null.
        assertNull(events.getEvent("no-such-event-$tag"))

        val metrics = accounts.metricsClient
        val id = metrics.getMetricPage(partial = Partial.metrics(Metrics.ID)).metrics.first().id!!
        val read = metrics.getMetric(id, Partial.metrics(Metrics.AVAILABLE_PROCESSORS, Metrics.SERVER_START_TIME))!!
        // The value is compared with this JVM's processor count, so the assertion holds only when
        // the metrics come from the process running the test.
        assertEquals(Runtime.getRuntime().availableProcessors(), read.availableProcessors)
        assertTrue(read.serverStartTime!!.timeInMillis <= System.currentTimeMillis())
        metrics.dumpDiagnostics()
    }
}
