/*
 * Keeps a local cache of remotely fetched items keyed by PackedID, and fills it on lookup, on a
 * full sync and on incoming events. A cache miss in get calls the abstract fetchItem with the
 * current partial, and putRemoteItem builds the item through an accessor and stores it under its
 * id and each alias. sync pages through every item via PageIterator and fetchPageSafe into a fresh
 * store, merges it, then records the start time. After that, getAllItems serves the cache instead
 * of a RemoteSequence. Single missing fields are fetched later with a one-field partial, and
 * itemAccessor and remoteAPI are lateinit, so reading them before they are assigned throws.
 */
package jetbrains.jetpass.dao.remote.api

import java.util.concurrent.atomic.AtomicLong

import javax.ws.rs.NotFoundException
import javax.ws.rs.WebApplicationException
import javax.ws.rs.core.Response

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.api.event.Event
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.dao.api.DAO
import jetbrains.jetpass.dao.api.DataAccessException
import jetbrains.jetpass.dao.api.DataWriteException
import jetbrains.jetpass.dao.api.ItemNotFoundException
import jetbrains.jetpass.dao.api.NotUniqueFieldException
import jetbrains.jetpass.dao.api.SecurityViolationException
import jetbrains.jetpass.dao.api.ServiceIsReadonlyException
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import jetbrains.jetpass.rest.dto.ErrorJSON
import jetbrains.jetpass.sequence.Sequence
import jetbrains.mps.webr.rpc.rest.json.common.runtime.Page

import mu.KLogging

abstract class RemoteDAO<I : IdItem, J : I, F : BaseField>(minimalPartial: FieldPartial<F>) : RemoteItemStore<I>, DAO<I> {
    override val dataStore: RemoteDataStore<I> = RemoteDataStore()
    /**
     * Holds the start time of the last completed sync, or NEVER_SYNCED, and is also the lock
     * object that sync synchronizes on.
     */
    private val lastSync = AtomicLong(NEVER_SYNCED)
    lateinit var itemAccessor: RemoteItemAccessor<I, J>
    lateinit var remoteAPI: RemoteAPI

    protected var minimalPartial = minimalPartial
    /**
     * Starts equal to minimalPartial, and every assignment through defaultPartial unions it with
     * minimalPartial.
     */
    private var partial = minimalPartial

    var defaultPartial: FieldPartial<F>
        get() = partial
        set(value) {
            // Assigning a partial that lacks the minimal fields does not drop them, because the
            // union keeps them.
            partial = minimalPartial.union(value)
        }

    /**
     * lastSync is set only after doSync returns, so a sync that throws leaves this false if no
     * earlier sync finished.
     */
    val isSynced: Boolean
        get() = lastSync.get() > NEVER_SYNCED

    override fun get(id: String?): I? {
        if (id.isNullOrEmpty()) return null
        // If the remote fetch returns null, put returns null, so get returns null and nothing is
        // cached.
        return dataStore[PackedID(id)] ?: put(requestRemoteItem(id, partial))
    }

    @Throws(ItemNotFoundException::class)
    override fun getNotNull(id: String?): I {
        return get(id) ?: throw ItemNotFoundException(itemAccessor.itemType.simpleName, id)
    }

    fun put(item: J?): I? {
        return putRemoteItem(dataStore, item, partial)
    }

    @Throws(ItemNotFoundException::class)
    open fun resolve(item: I): I {
        // Returns the instance cached or fetched for the item's id, not the passed object.
        return get(item.id) ?: throw ItemNotFoundException(itemAccessor.itemType.simpleName, item.id)
    }

    override fun getAllItems(): Sequence<I> =
        @Suppress("UNCHECKED_CAST")
        if (isSynced) dataStore.allData.map { it } else RemoteSequence(this as RemoteDAO<I, J, BaseField>)

    override fun sync() {
        // Concurrent sync calls run one after another; get and newEvent do not take this lock.
        synchronized(lastSync) {
            logger.debug { "Start ${this::class.java.simpleName} sync" }
            // The time is taken before fetching, so the recorded sync time is when fetching began.
            val time = System.currentTimeMillis()
            doSync(time)
            lastSync.set(time)
            logger.debug { "Finished ${this::class.java.simpleName} sync" }
        }
    }

    protected open fun doSync(syncStartTimestamp: Long) {
        // Items go into a separate store, so dataStore is not touched by this method until the
        // merge at the end.
        val newStore = RemoteDataStore<I>()
        // A local copy keeps one field set for the whole sync even if defaultPartial changes
        // meanwhile.
        val partial = partial
        val iterator = createIterator(filter(), partial)
        while (iterator.hasNext()) {
            val dto = iterator.next()
            // The subclass hook sees each DTO before it is converted and stored.
            onNewItem(dto)
            putRemoteItem(newStore, dto, partial)
        }
        dataStore.merge(newStore)
    }

    protected open fun onNewItem(dto: J) {}

    open fun filter(): BaseFilter<*> {
        return DefaultFilter()
    }

    private class DefaultFilter : BaseFilter<DefaultFilter>()

    protected fun initData(dto: J?, partial: FieldPartial<F>): I? {
        if (dto == null) {
            if (logger.isDebugEnabled) {
                logger.debug("Tried to init empty data", Throwable())
            }
            return null
        }
        /**
         * The accessor is chosen per DTO so subclasses can return a different one by type; null
         * means the item is skipped.
         */
        val itemAccessor = getItemAccessor(dto)
        if (itemAccessor == null) {
            logger.warn { "Couldn't find ItemAccessor for item: ${dto.id} [${dto::class.java}] (very likely client is outdated)" }
            return null
        }
        val data = itemAccessor.newRemoteItemData(PackedID(dto.id))
        /**
         * Only fields named in the partial are copied, and other fields are loaded later by
         * requestFieldValue.
         */
        for (name in partial.fieldNameSet) {
            itemAccessor.setFieldValue(data, name, dto)
        }
        return data
    }

    override fun newEvent(event: Event) {
        val type = Event.Type.fromString(event.type)
        val itemId = event.targetId
        when (type) {
            // Create and update both refetch the item with the current partial rather than using
            // data from the event; a null fetch leaves the cache as it is.
            Event.Type.CREATE, Event.Type.UPDATE -> put(requestRemoteItem(itemId, partial))
            Event.Type.REMOVE -> removeRemoteItem(dataStore, itemId)
            else -> throw IllegalArgumentException("Unknown event type: ${type?.getName()}")
        }
    }

    fun createIterator(filter: BaseFilter<*>, partial: FieldPartial<F>): PageIterator<J> {
        // Each page the iterator asks for is loaded through fetchPageSafe with the given offset
        // and size.
        return PageIterator { start, maxItems -> fetchPageSafe(filter, partial, start, maxItems) }
    }

    abstract fun newJSON(id: String): J

    abstract fun toJSON(item: I): J

    protected open fun fetchPageSafe(filter: BaseFilter<*>, partial: FieldPartial<F>, skip: Int, top: Int): Page<J> {
        try {
            return fetchPage(filter.skip(skip).top(top), partial)
        } catch (ex: NotFoundException) {
            logger.warn(ex) {
                "The all items endpoint for the [${this::class.java}] is not found. " +
                "Probably a newer version of the Hub Client is used with an older Hub version. Empty page is returned."
            }
            return EmptyPage()
        }
    }

    protected fun removeRemoteItem(store: RemoteDataStore<I>, itemId: String) {
        store.remove(PackedID(itemId))
    }

    protected fun putRemoteItem(store: RemoteDataStore<I>, data: J?, partial: FieldPartial<F>): I? {
        if (data == null) {
            if (logger.isDebugEnabled) {
                logger.debug("Tried to put empty data", Throwable())
            }
            return null
        }
        // A DTO with no accessor is not stored under its id or any alias.
        val item = initData(data, partial) ?: return null
        store[PackedID(data.id)] = item
        data.aliases
            ?.asSequence()
            ?.map { it.id }
            ?.filterNotNull()
            ?.forEach { aliasId -> store[PackedID(aliasId)] = item }
        return item
    }

    abstract fun createPartial(fieldName: String): FieldPartial<F>
    protected abstract fun fetchPage(filter: BaseFilter<*>, partial: FieldPartial<F>): Page<J>
    protected abstract fun fetchItem(id: String, partial: FieldPartial<F>): J?

    override fun requestFieldValue(itemId: PackedID, fieldName: String) {
        // Works only on items already cached, and writes the fetched field into that existing data
        // object so holders of it see the value.
        val data = dataStore[itemId] ?: error("Can't ensure unknown item")

        val fetchInfo = "Fetch item field \"$fieldName\" of item [$itemId]"
        logger.info { fetchInfo }
        // Listeners are notified before the remote request is made.
        remoteAPI.fireFieldFetchRequested(this, itemId, fieldName)

        // The partial names only the requested field, so other fields of the cached data keep
        // their current values.
        val item = requestRemoteItem(itemId.toString(), createPartial(fieldName))
                ?: error("Item was removed. Failed: $fetchInfo")
        val accessor = getItemAccessor(item)
        accessor?.setFieldValue(data, fieldName, item)
    }

    private fun requestRemoteItem(id: String, partial: FieldPartial<F>): J? {
        return fetchItem(id, partial).also {
            if (it == null) {
                logger.info { "Failed to load fields [$partial] of item [$id]" }
            }
        }
    }

    open fun getItemAccessor(dto: J): RemoteItemAccessor<I, J>? {
        return itemAccessor
    }

    fun wrapClientException(ex: WebApplicationException, id: String? = null): DataAccessException {
        val response = ex.response
        // When the body cannot be decoded as ErrorJSON, code and params end up null or empty and
        // the message falls back to the exception's own message.
        val error: ErrorJSON? = try {
            response.readEntity(ErrorJSON::class.java)
        } catch (re: RuntimeException) {
            if (logger.isWarnEnabled) {
                logger.warn("Failed to decode ErrorJSON", re)
            }
            null
        }
        val code = error?.error
        val message = error?.error_description ?: ex.message
        // Entries with a null name or value are dropped, so params [{name "a", value "b"}, {name
        // null}] become {a=b}.
        val params = error?.error_params?.asSequence()?.mapNotNull {
            val name = it.name
            val value = it.value
            if (name != null && value != null) name to value else null
        }?.toMap() ?: emptyMap()
        val e = when (response.status) {
            Response.Status.NOT_FOUND.statusCode -> ItemNotFoundException(itemAccessor.itemType.simpleName, id)
            // For 400 the developer message is preferred over the user-facing description.
            Response.Status.BAD_REQUEST.statusCode -> DataWriteException(error?.error_developer_message ?: message, ex)
            Response.Status.CONFLICT.statusCode -> NotUniqueFieldException(itemAccessor.itemType.simpleName, "id")
            Response.Status.FORBIDDEN.statusCode -> SecurityViolationException(code, message, ex, params)
            Response.Status.SERVICE_UNAVAILABLE.statusCode -> when {
                "Service is read-only, try again later" == message -> ServiceIsReadonlyException()
                else -> DataAccessException(message, ex)
            }
            // 501 is thrown here instead of being returned to the caller.
            Response.Status.NOT_IMPLEMENTED.statusCode -> throw UnsupportedOperationException(message, ex)
            else -> DataAccessException(message, ex)
        }
        // The server error code is copied onto each returned exception, null when none was
        // decoded.
        e.code = code
        return e
    }

    companion object: KLogging() {
        private const val NEVER_SYNCED: Long = -1L
    }

    /**
     * Page with no items, no next or previous link and a total of 0, returned when the listing
     * endpoint is missing.
     */
    class EmptyPage<J : IdItem> : Page<J> {
        override fun getNext(): String? = null
        override fun getPrev(): String? = null
        override fun getSkip(): Int = 0
        override fun getTop(): Int? = 1
        override fun getTotal(): Int? = 0
        override fun isQueriedSingleton(): Boolean? = null
        override fun getItems(): Iterable<J> = emptyList()
    }
}
