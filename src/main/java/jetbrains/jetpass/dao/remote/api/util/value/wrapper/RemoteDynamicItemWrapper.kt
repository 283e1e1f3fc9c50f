/*
 * Encodes an item as a reference that pairs the store found for the item's runtime class with its
 * packed id. Decoding looks that id up in the referenced store.
 */
package jetbrains.jetpass.dao.remote.api.util.value.wrapper

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.remote.api.RemoteItemStore
import jetbrains.jetpass.dao.remote.api.RemoteItemStoreContainer
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

class RemoteDynamicItemWrapper<I : IdItem>(private val storeContainer: RemoteItemStoreContainer) : RemoteValueWrapper<I> {

    @Suppress("UNCHECKED_CAST")
    override fun decode(value: Any?): I? = (value as Ref<I>?)?.let { it.store.get(it.id.toString()) }

    override fun encode(value: I?): Any? {
        if (value == null) {
            return null
        }

        // An item whose class has no store encodes to null.
        return findStore(value.javaClass)?.let {
            Ref(it, PackedID(value.id))
        }
    }

    private fun findStore(clazz: Class<*>): RemoteItemStore<I>? {
        @Suppress("UNCHECKED_CAST")
        return storeContainer.findRemoteDataStore<I>(clazz)
    }

    private data class Ref<I : IdItem>(val store: RemoteItemStore<I>, val id: PackedID)

}
