package jetbrains.jetpass.dao.remote

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import jetbrains.jetpass.dao.remote.api.ScheduledExecutor

/**
 * Runs the scheduled tasks on a ScheduledExecutorService; the first run comes one period after scheduling.
 */
class ScheduledExecutorAdapter(private val executorService: ScheduledExecutorService) : ScheduledExecutor {
    override fun scheduleAtFixedRate(task: Runnable, period: Long) {
        // The initial delay equals the period, so 1000 gives runs at 1s, 2s and 3s; a period of
        // zero or less throws IllegalArgumentException.
        executorService.scheduleAtFixedRate(task, period, period, TimeUnit.MILLISECONDS)
    }
}
