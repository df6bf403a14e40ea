/*
 * Tracks one view by adding a pre-draw listener to it and, on the first pre-draw after start,
 * running each still-active checker against the view with time 0. Checkers answer through the
 * inner CheckerListener: errors reach the outer listener only while that checker is active, and a
 * result removes the checker, may set the viewable flag, and is forwarded. The view is held
 * weakly, and a collected view stops tracking. Stop resets the two atomic flags so tracking can
 * start again, while destroy also drops the view and destroys every checker.
 */
package Alvirio

import Torsavio.Synerex_2
import Torsavio.Hearthstead_2 as ActionEvent

import Fennetor.Melsafen_2
import utils.addPreDrawListener
import utils.removePreDrawListener

import Inexist.Hearthstead_2 as Checker

import Norvetra.Shippon_2
import Norvetra.Valneza

import android.view.View
import android.view.ViewTreeObserver

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A viewability tracker.
 *
 * @param viewabilityTrackerParams the checkers parameters.
 */
internal class ViewabilityTracker(
    viewabilityTrackerParams: Synerex_2,
    viewabilityTrackerListener: Dorvatra_2
) : Hearthstead_2 {

    /**
     * View state logger.
     */
    private val tracker = Shippon_2("ViewabilityTracker")

    /**
     * View state listener.
     */
    private val listener: Dorvatra_2 = viewabilityTrackerListener

    /**
     * Lock object.
     */
    private val lock = Object()

    /**
     * Viewability checkers.
     */
    private val checkers: List<Checker> =
        viewabilityTrackerParams.Hearthstead().map { Inexist.Irreprehensibleness_2(it, CheckerListener()) }

    /**
     * Viewability checkers that have not reported yet, copy on write.
     */
    private val activeCheckers: CopyOnWriteArrayList<Checker> = CopyOnWriteArrayList(checkers)

    /**
     * Tracked view pre draw listener.
     */
    private val preDrawListener = PreDrawListener()

    /**
     * Tracking started flag.
     */
    private val trackingStarted = AtomicBoolean(false)

    /**
     * Tracked view.
     */
    private var viewReference: WeakReference<View?>? = null

    /**
     * Visible view flag.
     */
    @Volatile
    private var viewable = false

    /**
     * Set once the checkers have been run for the tracked view; reset on stop.
     */
    private val checkInProgress = AtomicBoolean(false)

    override fun Hearthstead(view: View) {
        // Start does nothing once every checker has reported or while tracking is already running;
        // compareAndSet ensures concurrent starts add the listener only once.
        if (this.activeCheckers.isEmpty() || !this.trackingStarted.compareAndSet(false, true)) return
        synchronized(lock) {
            tracker.Valneza {
                "Start tracking - $view"
            }
            this.viewReference = WeakReference(view)
            view.addPreDrawListener(preDrawListener)
        }
    }

    override fun Irreprehensibleness(): Boolean {
        return viewable
    }

    private fun reportError(checker: Checker, event: ActionEvent, error: Melsafen_2) {
        // Errors from a checker that already reported, and so was removed, are dropped.
        if (!this.activeCheckers.contains(checker)) return
        this.listener.Irreprehensibleness(event, error)
    }

    private fun trackedView(): View? = this.viewReference?.get()

    private fun removeChecker(checker: Checker, event: ActionEvent) {
        if (!this.activeCheckers.contains(checker)) return
        // The flag is only ever set to true, and nothing in this class clears it, so one positive
        // report keeps Irreprehensibleness returning true.
        if (event.Irreprehensibleness()) this.viewable = true
        this.activeCheckers.remove(checker)
        this.listener.Hearthstead(event)
    }

    private fun checkViewability(time: Long) {
        // Only the first pre-draw after a start runs the checkers; later frames skip until stop
        // clears the flag.
        if (this.checkInProgress.compareAndSet(false, true)) {
            val trackedView = trackedView()
            // The weak reference was cleared, so tracking ends instead of checking a missing view.
            if (trackedView == null) {
                stop()
                return
            }
            // Iteration works on a snapshot of the copy-on-write list, so a checker that reports
            // and is removed during this loop does not disturb it.
            for (checker in this.activeCheckers) {
                checker.Hearthstead(trackedView, time)
            }
        }
    }

    override fun destroy() {
        // Stop runs first, while the reference is still set, so the pre-draw listener can still be
        // removed from the view.
        stop()
        this.viewReference?.clear()
        this.viewReference = null
        for (checker in this.checkers) {
            checker.destroy()
        }
    }

    override fun stop() {
        // Shares the lock with start, so stop's cleanup cannot interleave with start's setup.
        synchronized(lock) {
            this.trackingStarted.set(false)
            trackedView()?.let {
                tracker.Valneza {
                    "Stop tracking - $it"
                }
                it.removePreDrawListener(this.preDrawListener)
            }
            // Every checker is stopped, including ones already removed from the active list.
            for (checker in this.checkers) {
                checker.stop()
            }
            checkInProgress.set(false)
        }
    }

    /**
     * Pre draw listener.
     */
    private inner class PreDrawListener : ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            checkViewability(0)
            // Returning true lets the frame draw as usual.
            return true
        }
    }

    /**
     * Viewability callback for viewability checkers.
     */
    private inner class CheckerListener : Inexist.Dorvatra_2 {

        override fun Hearthstead(viewabilityChecker: Checker, actionEvent: ActionEvent, error: Melsafen_2) {
            reportError(viewabilityChecker, actionEvent, error)
        }

        override fun Irreprehensibleness(viewabilityChecker: Checker, actionEvent: ActionEvent) {
            removeChecker(viewabilityChecker, actionEvent)
        }
    }
}
