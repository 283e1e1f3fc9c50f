package jetbrains.jetpass.dao.remote.api

/**
 * Runs a task again and again, every period milliseconds.
 */
interface ScheduledExecutor {
    /**
     * The period is in milliseconds, so 60000 means once a minute.
     */
    fun scheduleAtFixedRate(task: Runnable, period: Long)
}
