package utils

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import uiutil.UiHelper

/** Runs SDK work: on the main thread, on a background pool, or one task after another. */
object TaskRunner {

    private val pool: ExecutorService = Executors.newCachedThreadPool()
    private val serial: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun post(runnable: Runnable) {
        UiHelper.post(runnable)
    }

    @JvmStatic
    fun execute(runnable: Runnable) {
        pool.execute(runnable)
    }

    @JvmStatic
    fun executeSerial(runnable: Runnable) {
        serial.execute(runnable)
    }

    /** Runs the action on the pool with the application context. */
    @JvmStatic
    fun executeWithContext(context: Context, action: Action<Context>) {
        val appContext = context.applicationContext ?: context
        pool.execute { action.execute(appContext) }
    }
}
