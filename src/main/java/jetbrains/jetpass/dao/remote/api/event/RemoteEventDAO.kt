/*
 * Reads events through a remote event client and records the highest event id seen, so each sync
 * asks only for newer events. init seeds that id from the stored items, and each sync sends an
 * afterId query, stores every received DTO and folds the events for one target id into a
 * MergedEvent chain in arrival order. Deletion always throws. The id lives in an AtomicLong shared
 * by init, onNewItem and syncDelta.
 */
package jetbrains.jetpass.dao.remote.api.event

import java.util.concurrent.atomic.AtomicLong

import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.accounts.EventClient
import jetbrains.jetpass.client.accounts.Partial
import jetbrains.jetpass.dao.api.event.EventDAO
import jetbrains.jetpass.dao.remote.api.RemoteDAO
import jetbrains.jetpass.rest.dto.EventJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

import mu.KLogging

/**
 * The default partial asks only for id, target type, target id and type.
 */
class RemoteEventDAO(client: EventClient) : RemoteDAO <Event, EventJSON, Partial.Event>(Partial.event(
        Partial.Event.ID,
        Partial.Event.TARGET_TYPE,
        Partial.Event.TARGET_ID,
        Partial.Event.TYPE)), EventDAO {

    /**
     * -1 means nothing has been fetched yet, so the first query asks for events after id -1.
     */
    private val lastFetchedEventId = AtomicLong(-1)

    override fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<Partial.Event>): Page<EventJSON> {
        return client.getEventPage(filter, partial)
    }

    override fun fetchItem(id: String, partial: FieldPartial<Partial.Event>): EventJSON? {
        return client.getEvent(id, partial)
    }

    override fun createPartial(fieldName: String): FieldPartial<Partial.Event> {
        return Partial.event(Partial.Event(fieldName))
    }

    override fun newJSON(id: String): EventJSON {
        val json = EventJSON()
        json.setId(id)
        return json
    }

    override fun toJSON(item: Event): EventJSON {
        return EventJSON.wrap(item)
    }

    override fun delete(id: String) {
        throw UnsupportedOperationException("Event deletion is prohibited!")
    }

    /**
     * The sync start timestamp is ignored and the merged events that syncDelta returns are
     * dropped.
     */
    override fun doSync(syncStartTimestamp: Long) {
        syncDelta()
    }

    /**
     * Returns one event per target id, in order of each target's first appearance; for example
     * CREATE on A, UPDATE on B, UPDATE on A gives a merged A reporting CREATE, then B.
     */
    fun syncDelta(): Iterable<Event> {
        val afterEventId = lastFetchedEventId.get()
        val query = "afterId: {" + afterEventId + "}"
        logger.debug{"Synchronize events delta. Query: $query"}
        val filter = filter().query(query)
        val iter = createIterator(filter, defaultPartial)
        val newEvents = LinkedHashMap<String, Event>(1)
        for (dto in iter) {
            onNewItem(dto)
            // The !! throws if putRemoteItem returns null for this DTO.
            val newEvent = putRemoteItem(this.dataStore, dto, defaultPartial)!!
            logger.debug{"New event received " + printEvent(newEvent)}
            val id = newEvent.targetId
            var event = newEvents[id]
            // A later event for the same target wraps the earlier one, so its changes come after
            // the earlier changes.
            event = event?.let { existentEvent -> MergedEvent(existentEvent, newEvent) } ?: newEvent
            newEvents[id] = event
        }
        if (newEvents.isEmpty()) {
            logger.trace { "No events received for query: $query" }
        } else {
            logger.debug { "New events received: ${newEvents.size}" }
            logger.debug { "New merged events: \n\t" + dumpEvents(newEvents.values) }
        }
        return newEvents.values
    }

    /**
     * Initializes DAO. That is necessary to skip all events that have already processed.
     */
    fun init() {
        // Takes the first item of all items ordered by id with the flag false; its id must parse
        // as a long, or parseLong throws NumberFormatException.
        val first = allItems.orderBy("id", false).first()
        if (first != null && first.id != null) {
            logger.debug { "Remote events API dao has been initialized with last event id: ${first.id}" }
            lastFetchedEventId.set(java.lang.Long.parseLong(first.id))
        } else {
            logger.debug { "Remote events API dao has been initialized with empty db" }
        }
    }

    /**
     * Runs for each received DTO and only ever raises the stored id; a null or non-numeric id
     * throws.
     */
    override fun onNewItem(dto: EventJSON) {
        val newId = java.lang.Long.parseLong(dto.id!!)
        val oldId = lastFetchedEventId.get()
        if (newId > oldId) {
            lastFetchedEventId.set(newId)
        }
    }

    companion object : KLogging() {
        private fun dumpEvents(events: Iterable<Event>): String {
            return events.joinToString(separator = "\n\t", transform = { printEvent(it) })
        }

        /**
         * Formats an event as type:targetType:targetId for log lines, including the warning that
         * MergedEvent logs.
         */
        fun printEvent(event: Event): String {
            return "${event.type}:${event.targetType}:${event.targetId}"
        }
    }

    /**
     * fetchPage and fetchItem read this client on every call, so replacing it redirects later
     * fetches.
     */
    var client: EventClient = client

}
