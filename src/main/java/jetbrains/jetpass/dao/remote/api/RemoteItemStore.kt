package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.dao.remote.api.util.DataStore
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

/**
 * The local store of one item type, kept in step with the server: a full sync, single events, and
 * fields loaded on demand.
 */
interface RemoteItemStore<I : IdItem> {
    val dataStore: DataStore<I>

    /**
     * Takes a plain, nullable String id, while requestFieldValue takes a PackedID.
     */
    operator fun get(id: String?): I?

    fun sync()

    /**
     * Handles a single event, as opposed to the full sync above.
     */
    fun newEvent(event: Event)

    fun requestFieldValue(itemId: PackedID, fieldName: String)
}
