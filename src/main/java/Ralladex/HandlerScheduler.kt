/*
 * Runs tasks on an Android Handler's looper: delayed tasks are posted, others run inline when
 * already on that thread, else posted.
 */
package Ralladex

import scheduler.TaskScheduler
import android.os.Handler
import android.os.Looper

open class HandlerScheduler(val handler: Handler) : TaskScheduler {

	constructor(looper: Looper) : this(Handler(looper))

	override fun schedule(task: Runnable, delayMilliseconds: Long) {
		when {
			delayMilliseconds > 0 -> handler.postDelayed(task, delayMilliseconds)

			// A delay of zero or less on the handler thread runs the task before schedule returns.
			isOnHandlerThread -> task.run()

			else -> handler.post(task)
		}
	}

	override fun cancel(task: Runnable) {
		handler.removeCallbacks(task)
	}

	val isOnHandlerThread: Boolean
		get() = Looper.myLooper() == handler.looper
}
