/*
 * Feeds touch events to a TapListener that, on each single tap, sets a flag and stamps the
 * wall-clock time; the detector exposes both as properties, and callers clear the flag with reset
 * after handling a tap.
 */
package Veldetec

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Gesture detector that records single taps and their time; long presses are disabled.
 */
class Scrollwork(context: Context, val listener: TapListener) : GestureDetector(context, listener) {
    class TapListener : GestureDetector.SimpleOnGestureListener() {
        @Volatile var lastTap: Long = 0
            private set
        var tapped = false
            private set

        override fun onSingleTapUp(e: MotionEvent) : Boolean {
            tapped = true
            lastTap = System.currentTimeMillis()
            return super.onSingleTapUp(e)
        }

        /**
         * Clears only the flag; lastTap keeps the time of the previous tap.
         */
        fun reset() {
            tapped = false
        }
    }

    init {
        setIsLongpressEnabled(false)
    }

    constructor(context: Context) : this(context, TapListener())

    val lastTapTime: Long
        get() = listener.lastTap

    val isTapped: Boolean
        get() = listener.tapped

    fun reset() {
        listener.reset()
    }
}
