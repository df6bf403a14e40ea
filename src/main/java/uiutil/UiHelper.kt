package uiutil

import android.app.Activity
import android.content.res.Configuration
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Window
import androidx.annotation.ColorInt
import schedulers.DefaultTaskScheduler
import scheduler.TaskScheduler
import utils.Action as ValueTask

/**
 * All helpers below share the single scheduler held by this object.
 */
object UiHelper
{
    /** Scheduler used by the runnable helpers. */
    @JvmField
    val scheduler: TaskScheduler = DefaultTaskScheduler()

    /**
     * Schedules a value-based task on the shared scheduler; failures thrown by the task are ignored.
     * - [value]: Input passed back to the task.
     * - [task]: Typed task to run later.
     */
    fun <I> postTask(
        value: I,
        task: ValueTask<I>?
    )
    {
        // A null task is dropped without posting anything.
        if (task == null)
        {
            return
        }

        post {
            // Exceptions from the task are swallowed inside the posted runnable and never reach
            // the scheduler.
            runCatching {
                task.execute(value)
            }
        }
    }

    /**
     * Returns the human-readable orientation name.
     */
    @JvmStatic
    fun orientationName(orientation: Int): String
    {
        // Any value other than the three constants maps to "UNKNOWN", for example a negative
        // number.
        return when (orientation)
        {
            Configuration.ORIENTATION_PORTRAIT ->
                "PORTRAIT"

            Configuration.ORIENTATION_LANDSCAPE ->
                "LANDSCAPE"

            Configuration.ORIENTATION_UNDEFINED ->
                "UNDEFINED"

            else ->
                "UNKNOWN"
        }
    }

    /**
     * Returns landscape when [prevDir] is greater than [incomeDir], portrait otherwise.
     */
    @JvmStatic
    fun compareDirection(
        prevDir: Int,
        incomeDir: Int
    ): Int
    {
        // Only a strictly larger previous value gives landscape: (6, 5) is landscape, while (5, 5)
        // and (4, 5) are portrait.
        return when
        {
            (prevDir > incomeDir) -> Configuration.ORIENTATION_LANDSCAPE
            else -> Configuration.ORIENTATION_PORTRAIT
        }
    }

    /**
     * Enters edge-to-edge content mode.
     */
    @JvmStatic
    fun enterFullscreen(activity: Activity)
    {
        SystemBars.enterFullscreen(activity)
    }

    /**
     * Exits edge-to-edge content mode.
     */
    @JvmStatic
    fun exitFullscreen(activity: Activity)
    {
        SystemBars.exitFullscreen(activity)
    }

    /**
     * Indicates whether edge-to-edge mode is active.
     */
    @JvmStatic
    fun isFullscreen(
        activity: Activity
    ): Boolean?
    {
        // The nullable result is passed through unchanged.
        return SystemBars.isFullscreen(activity)
    }

    /**
     * Restores the activity's window state.
     */
    @JvmStatic
    fun restoreActivity(activity: Activity)
    {
        return SystemBars.restoreActivity(activity)
    }

    // A null runnable returns false without reaching the scheduler; otherwise the scheduler's
    // result is returned.
    @JvmStatic
    /**
     * Schedules a runnable on the current default scheduler.
     */
    fun post(runnable: Runnable?): Boolean
    {
        if (runnable == null)
        {
            return false
        }

        return scheduler.tryExecute(runnable)
    }

    // The delay is forwarded unchanged; a null runnable returns false.
    @JvmStatic
    /**
     * Schedules a runnable after the provided delay.
     */
    fun postDelayed(
        runnable: Runnable?,
        delayInMs: Long
    ): Boolean
    {
        if (runnable == null)
        {
            return false
        }

        return scheduler.trySchedule(runnable, delayInMs)
    }

    // A null runnable is ignored.
    @JvmStatic
    /**
     * Cancels a pending runnable on the current scheduler.
     */
    fun cancel(runnable: Runnable?)
    {
        if (runnable == null)
        {
            return
        }

        scheduler.cancel(runnable)
    }

    /**
     * Applies the default navigation-bar and status-bar colors.
     */
    @JvmStatic
    fun applyActivityDefaults(activity: Activity)
    {
        return SystemBars.applyActivityDefaults(activity)
    }

    /**
     * Sets the resolved status bar color.
     */
    @JvmStatic
    fun setStatusBarColor(
        window: Window?,
        @ColorInt targetColor: Int
    ): Unit?
    {
        return SystemBars.setStatusBarColor(window, targetColor)
    }

    /**
     * Sets light or dark appearance for the status bar content.
     */
    @JvmStatic
    fun setLightStatusBar(
        window: Window,
        isLight: Boolean
    )
    {
        SystemBars.setLightStatusBar(window, isLight)
    }

    /**
     * Sets the resolved navigation bar color.
     */
    @JvmStatic
    fun setNavigationBarColor(
        activity: Activity,
        @ColorInt targetColor: Int
    ): Unit?
    {
        return SystemBars.setNavigationBarColor(activity, targetColor)
    }

    /**
     * Indicates whether the current thread is the main thread.
     */
    @JvmStatic
    fun isMainThread(): Boolean
    {
        // On a thread without a looper, myLooper() is null, so this is false.
        return (Looper.myLooper() == Looper.getMainLooper())
    }

    /**
     * Creates one transient motion event in screen coordinates.
     */
    @JvmStatic
    fun obtainMotionEvent(
        action: Int,
        screenX: Int,
        screenY: Int
    ): MotionEvent
    {
        // Down time and event time are both now, and meta state 0 means no modifier keys. Events
        // from obtain() come from a pool and are normally recycled after use.
        return MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            action,
            screenX.toFloat(),
            screenY.toFloat(),
            0
        )
    }
}
