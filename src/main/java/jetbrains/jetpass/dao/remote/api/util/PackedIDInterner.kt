package jetbrains.jetpass.dao.remote.api.util

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

/**
 * Interns PackedID values so equal ids share one instance, while the weak map and weak values let
 * unused ids be collected.
 */
internal class PackedIDInterner {
    // WeakHashMap.get also drops collected keys, so even a read changes the map: every call is
    // synchronized, also under the shared read lock.
    private val pool = Collections.synchronizedMap(WeakHashMap<PackedID, WeakReference<PackedID>>())
    private val lock = ReentrantReadWriteLock()

    /**
     * Fast path under the read lock; on a miss, the lookup is repeated under the write lock
     * because another thread may have added the id in between.
     */
    fun intern(id: PackedID) = lock.read {
        pool[id]?.get()
    } ?: lock.write {
        var ref = pool[id]?.get()
        if (ref == null) {
            pool[id] = WeakReference(id)
            ref = id
        }
        ref
    }
}
