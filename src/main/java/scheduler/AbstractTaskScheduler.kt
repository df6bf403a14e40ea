/*
 * Makes every schedule first unschedule the task, notifying a ScheduledTask and ignoring any error
 * from that cleanup; subclasses supply cancelTask and scheduleTask.
 */
package scheduler

import tasks.ScheduledTask

abstract class AbstractTaskScheduler : TaskScheduler {
    fun unschedule(task: Runnable, async: Boolean) {
        try {
            (task as? ScheduledTask)?.onUnscheduled(async)
        } catch (_: Throwable) {
        }
        try {
            cancelTask(task)
        } catch (_: Throwable) {
        }
    }
    
    override fun cancel(task: Runnable) {
        unschedule(task, true)
    }
    
    @Throws(Throwable::class)
    override fun schedule(task: Runnable, delayTicks: Long) {
        // Passing false tells a ScheduledTask this unschedule comes from rescheduling rather than
        // from cancel.
        unschedule(task, false)
        scheduleTask(task, delayTicks)
    }

    @Throws(Throwable::class)
    abstract fun cancelTask(task: Runnable)

    @Throws(Throwable::class)
    abstract fun scheduleTask(task: Runnable, delayTicks: Long)
}
