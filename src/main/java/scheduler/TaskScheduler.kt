/*
 * Defines one abstract delayed schedule plus cancel; execute and the TimeUnit overload forward to
 * that schedule, and the try variants return false instead of throwing.
 */
package scheduler

import java.util.concurrent.TimeUnit

interface TaskScheduler {
    // Safe methods

    fun trySchedule(task: Runnable, delay: Long) = try {
        schedule(task, delay)
        true
    } catch (_: Throwable) {
        false
    }

    fun tryExecute(task: Runnable) = try {
        execute(task)
        true
    } catch (_: Throwable) {
        false
    }

    fun tryScheduleTimed(task: Runnable, delay: Long, timeUnit: TimeUnit) = try {
        schedule(task, delay, timeUnit)
        true
    } catch (_: Throwable) {
        false
    }

    // Unsafe methods

    fun cancel(task: Runnable)

    /**
     * Converts the delay to milliseconds, so 2 SECONDS becomes 2000, which the base schedule then
     * receives as its delayTicks.
     */
    @Throws(Throwable::class)
    fun schedule(task: Runnable, delayTicks: Long, timeUnit: TimeUnit) =
        schedule(task, timeUnit.toMillis(delayTicks))

    @Throws(Throwable::class)
    fun execute(task: Runnable) = schedule(task, 0L)

    @Throws(Throwable::class)
    fun schedule(task: Runnable, delayTicks: Long)
}
