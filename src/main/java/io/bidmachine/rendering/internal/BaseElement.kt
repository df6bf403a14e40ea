/*
 * Base for rendering elements that ignore playback, progress, message and size events and run
 * delay timers reporting to the EventCallback. seekTo creates a timer that calls onTimerFinished
 * and removes itself; pause cancels all live timers, stop restarts them, and destroy cancels and
 * drops them.
 */
package io.bidmachine.rendering.internal

import callbacks.EventCallback
import io.bidmachine.util.SystemComponent
import java.util.concurrent.CopyOnWriteArrayList
import uiutil.UiHelper as UiExecutor

internal abstract class BaseElement(
    open val eventCallback: EventCallback
) : PlaybackListener,
    ProgressListener,
    MessageListener,
    Pausable,
    SizeListener,
    Releasable,
    TimerHost {

    /**
     * Tracks time left across pauses: deadline is the wall-clock finish and remaining the time
     * left. For example, start(5000) then pause 2000 ms later leaves remaining at 3000, and resume
     * reposts with that delay.
     */
    abstract class Timer : ScheduledTask {
        var deadline = 0L
        var remaining = 0L

        fun resume() {
            deadline = System.currentTimeMillis() + remaining
            // A zero remainder posts the timer to run as soon as possible instead of after a
            // delay.
            if (remaining > 0) {
                UiExecutor.postDelayed(this, remaining)
            } else {
                UiExecutor.post(this)
            }
        }

        fun pause() {
            remaining = remainingTime()
            UiExecutor.cancel(this)
        }

        fun start(delay: Long) {
            remaining = delay
            deadline = System.currentTimeMillis() + delay
            resume()
        }

        fun remainingTime() = maxOf(deadline - System.currentTimeMillis(), 0)
    }

    private val timers = CopyOnWriteArrayList<Timer>()

    abstract fun title(): String

    open fun dispatchComponent(component: SystemComponent?) {
        eventCallback.onSystemComponent(component)
    }

    override fun start() = Unit
    override fun refresh() = Unit

    override fun pause() {
        timers.forEach(Timer::pause)
    }

    // Resumes the paused timers.
    override fun stop() {
        timers.forEach(Timer::resume)
    }

    override fun seekTo(delay: Long) {
        val timer = object : Timer() {
            override fun onFinished() {
                eventCallback.onTimerFinished()
                timers.remove(this)
            }
        }
        timers.add(timer)
        timer.start(delay)
    }

    override fun onSizeChanged(data: Int?) = Unit
    override fun onMessage(data: String?) = Unit
    override fun onTimeUpdate(position: Long, finish: Long, factor: Float) = Unit
    override fun onProgressChanged(data: Int?) = Unit
    override fun release() = Unit

    open fun destroy() {
        timers.forEach(Timer::pause)
        timers.clear()
    }
}
