package jetbrains.jetpass.dao.remote.api.util

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

/**
 * Items by id; the version grows whenever stored items are replaced or removed.
 */
interface DataStore<I : IdItem> {
    /**
     * If two readings differ, stored items were replaced or removed in between.
     */
    val version: Long

    operator fun get(id: PackedID): I?
}
