package schedulers

import android.os.Handler
import android.os.Looper
import scheduler.AbstractTaskScheduler

/** Runs tasks on the thread of [looper], the main thread unless told otherwise; delays are in ms. */
class DefaultTaskScheduler @JvmOverloads constructor(looper: Looper = Looper.getMainLooper()) :
    AbstractTaskScheduler() {

    private val handler = Handler(looper)

    override fun cancelTask(task: Runnable) {
        handler.removeCallbacks(task)
    }

    override fun scheduleTask(task: Runnable, delayTicks: Long) {
        if (!handler.postDelayed(task, delayTicks)) {
            throw IllegalStateException("Looper has quit")
        }
    }
}
