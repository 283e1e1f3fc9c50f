/*
 * Keeps items by PackedID in a map guarded by a read-write lock, next to a counter that proxy
 * handlers compare with to notice changed data. Reads take the read lock, and remove, set and
 * merge take the write lock.
 */
package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.IdItem
import jetbrains.jetpass.dao.remote.api.util.DataStore
import jetbrains.jetpass.dao.remote.api.util.packed.PackedID
import jetbrains.jetpass.sequence.Sequence
import jetbrains.jetpass.sequence.impl.IterableSequence
import mu.KLogging
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class RemoteDataStore<I : IdItem> : DataStore<I> {
    /**
     * Only ever grows, and it is atomic so version can be read without taking the lock.
     */
    private val _version: AtomicLong = AtomicLong(0)

    companion object : KLogging()

    override val version: Long
        get() = this._version.get()

    private val data: HashMap<PackedID, I> = HashMap<PackedID, I>()
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    val allData: Sequence<I>
        get() {
            return lock.read {
                val version = this.version
                // Only the key list is copied under the lock; the sequence is lazy, so each item
                // is fetched later through get, and ids removed in between are dropped by
                // mapNotNull.
                IterableSequence(this.data.keys.toList().asSequence().mapNotNull {
                    if (this.version > version)
                        logger.debug { "Version changed for item with id: $it" }
                    this.get(it)
                }.asIterable())
            }
        }

    override fun get(id: PackedID): I? = lock.read { this.data[id] }

    fun remove(itemId: PackedID) = lock.write {
        val isRemoved = this.data.remove(itemId) != null
        if (isRemoved)
            this._version.incrementAndGet()
        isRemoved
    }

    operator fun set(itemId: PackedID, item: I): Boolean = lock.write {
        // put returns the previous value, so true and a version bump happen only when an existing
        // id is replaced, not on a first insert.
        val isAdded = this.data.put(itemId, item) != null
        if (isAdded)
            this._version.incrementAndGet()
        isAdded
    }

    fun merge(that: RemoteDataStore<I>) {
        // The other store is copied under its own lock first, so a merge never holds both locks
        // and two merges running in opposite directions cannot wait on each other.
        val thatData = that.lock.read { HashMap(that.data) }
        lock.write {
            this._version.incrementAndGet()
            this.data.clear()
            this.data.putAll(thatData)
        }
    }
}
