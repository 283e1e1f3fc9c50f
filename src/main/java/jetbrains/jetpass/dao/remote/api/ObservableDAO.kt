package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.api.Listener

/**
 * A store whose listeners are told of the synced events about its items.
 */
interface ObservableDAO<I : IdItem> : RemoteItemStore<I> {
    /**
     * A read-only view; add and remove listeners through the methods below.
     */
    val listeners: List<Listener<I>>

    fun addListener(listener: Listener<I>)

    fun removeListener(listener: Listener<I>)
}
