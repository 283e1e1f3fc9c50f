/*
 * Encodes an item as the packed form of its id and decodes a packed id by looking up its text in
 * the store.
 */
package jetbrains.jetpass.dao.remote.api.util.value.wrapper

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.remote.api.RemoteItemStore
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

class RemoteItemWrapper<I : IdItem>(private val store: RemoteItemStore<out I>?) : RemoteValueWrapper<I?> {

    /**
     * A null value, a missing store or a value that is not a PackedID each decode to null instead
     * of failing.
     */
    override fun decode(value: Any?): I? {
        if (value == null) {
            return null
        }
        if (store == null) {
            return null
        }
        if (value !is PackedID) {
            return null
        }
        return store[value.toString()]
    }

    override fun encode(value: I?): Any? {
        if (value == null) {
            return null
        }
        return PackedID(value.id)
    }

}
