/*
 * Implements create, update and delete by calling subclass hooks and turns a
 * WebApplicationException into the error from wrapClientException. It calls remoteAPI.syncNow
 * after each successful change and keeps the registered listeners in a plain list.
 */
package jetbrains.jetpass.dao.remote.api

import javax.ws.rs.WebApplicationException

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.api.MutableDAO

abstract class RemoteMutableDAO<I : IdItem, J : I, F : jetbrains.jetpass.client.BaseField>
constructor(minimalPartial: FieldPartial<F>) : jetbrains.jetpass.dao.remote.api.RemoteDAO<I, J, F>(minimalPartial), MutableDAO<I>, ObservableDAO<I> {

    @Throws(DataAccessException::class)
    override fun create(item: I): I {
        // The id is read before the remote call so that a failure can be reported against the item
        // the caller passed.
        val id = item.id
        return try {
            // Only "id" is requested back; after syncNow the full item is fetched again through
            // getNotNull using that id.
            doCreate(toJSON(item), createPartial("id"))
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, id)
        }.also {
            // Reached only when doCreate succeeds, because the catch always rethrows.
            remoteAPI.syncNow()
        }.id.let { getNotNull(it) }
    }

    @Throws(DataAccessException::class)
    override fun update(id: String, item: I) {
        try {
            doUpdate(id, toJSON(item))
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, id)
        }
        remoteAPI.syncNow()
    }

    override fun delete(id: String) = delete(id, null)

    @Throws(DataAccessException::class)
    override fun delete(id: String, successor: String?) {
        // The item is looked up through getNotNull before the remote delete is attempted.
        getNotNull(id)
        try {
            doDelete(id, successor)
        } catch (ex: WebApplicationException) {
            throw wrapClientException(ex, id)
        }
        remoteAPI.syncNow()
    }

    /**
     * Not synchronized. listeners exposes this list itself rather than a copy, duplicates are
     * kept, and removeListener drops only the first equal entry.
     */
    private val eventListeners = ArrayList<jetbrains.jetpass.dao.api.Listener<I>>(0)

    override val listeners: List<jetbrains.jetpass.dao.api.Listener<I>> get() = eventListeners
    override fun addListener(listener: jetbrains.jetpass.dao.api.Listener<I>) {
        eventListeners.add(listener)
    }

    override fun removeListener(listener: jetbrains.jetpass.dao.api.Listener<I>) {
        eventListeners.remove(listener)
    }

    protected abstract fun doCreate(json: J, partial: FieldPartial<F>): J
    protected abstract fun doUpdate(id: String, change: J)
    protected abstract fun doDelete(id: String, successor: String?)
}
