/*
 * Caches one PermissionData and recomputes it on demand so that callers see at least a requested
 * version. Threads race through a compare-and-set on versionInCalculation. The winner runs the
 * calculation, while the others block on the lock's condition until the data reaches their minimum
 * or a failure drops the claim. Published data only moves to a higher version.
 */
package jetbrains.jetpass.dao.api.permissionCache

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import jetbrains.jetpass.dao.api.permissionCache.data.PermissionData

import kotlin.concurrent.withLock

internal class DataEntry {
    @Volatile
    var data: PermissionData? = null
        internal set

    /**
     * Highest version some thread has claimed to compute. It is volatile because the companion's
     * field updater requires a volatile long field with this name.
     */
    @Volatile
    internal var versionInCalculation = -1L

    internal val version: Long
        get() = data?.version ?: -1L

    inline fun ensureFresh(context: CalculationContext, calculate: () -> PermissionData) {
        if (!(context.minVersion >= 0 && context.curVersion >= context.minVersion)) throw IllegalArgumentException()

        // Example: data at 3, minVersion 5, claim at 4. The compare-and-set moves the claim from 4
        // to 5, and this thread calculates. A second caller that needs 5 then sees 5 and waits.
        if (version < context.minVersion) {
            do {
                val cur = versionInCalculation
                if (cur >= context.minVersion) {
                    awaitCalculation(context)
                    return
                }
                if (versionInCalculationUpdater.compareAndSet(this, cur, context.minVersion)) break
            } while (true)

            this.calculate(context, calculate)
        }
    }

    // Runs by the thread that claimed the version; on failure the claim is released and waiters are woken.
    private inline fun calculate(context: CalculationContext, calculate: () -> PermissionData) {
        val data = try {
            calculate().also {
                if (it.version < context.minVersion) throw IllegalStateException()
            }
        } catch (e: Throwable) {
            // This resets only this thread's own claim, so a later claim for a higher version
            // stays intact.
            if (versionInCalculationUpdater.compareAndSet(this, context.minVersion, -1L)) {
                lock.withLock { updated.signalAll() }
            }
            throw e
        }.takeIf { data -> data.version > version } ?: return

        lock.withLock {
            if (data.version > version) {
                this.data = data
                updated.signalAll()
            }
        }
    }

    internal val lock = ReentrantLock()
    internal val updated = lock.withLock { lock.newCondition() }

    internal fun awaitCalculation(context: CalculationContext) {
        lock.withLock {
            while (version < context.minVersion) {
                // A failed calculation resets the claim to -1 and signals, so waiters throw
                // instead of blocking forever. Checked before each wait, since the signal may
                // have come before this thread took the lock.
                if (versionInCalculation < context.minVersion) throw IllegalStateException("Permission calculation failed")
                updated.await()
            }
        }
    }

    companion object {
        internal val versionInCalculationUpdater = AtomicLongFieldUpdater.newUpdater(DataEntry::class.java, "versionInCalculation")
    }
}
