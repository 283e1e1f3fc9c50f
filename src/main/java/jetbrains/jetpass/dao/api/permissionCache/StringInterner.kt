package jetbrains.jetpass.dao.api.permissionCache

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

class StringInterner {
  // WeakHashMap.get also drops collected keys, so even a read changes the map: every call is
  // synchronized, also under the shared read lock.
  private val pool = Collections.synchronizedMap(WeakHashMap<String, WeakReference<String>>())
  private val lock = ReentrantReadWriteLock()

  /**
   * Returns the pooled instance equal to s, adding s as that instance when none is pooled or the
   * pooled one was collected.
   */
  fun intern(s: String): String {
    val readLock = lock.readLock()

    readLock.lock()
    var s2 = try { pool[s]?.get() } finally {
      readLock.unlock()
    }

    if (s2 == null) {
      // release the read holds of this thread before taking the write lock, restore them afterwards
      val holdCount = lock.writeHoldCount
      val readHolds = if (holdCount == 0) lock.readHoldCount else 0

      repeat(readHolds) { readLock.unlock() }

      val writeLock = lock.writeLock()
      writeLock.lock()
      try {
        // Checked again under the write lock because another thread may have added the string
        // since the read.
        s2 = pool[s]?.get() ?: s.also { pool[s] = WeakReference(it) }
      } finally {
        repeat(readHolds) { readLock.lock() }
        writeLock.unlock()
      }
    }

    return s2!!
  }
}
