/*
 * Reports show and hide transitions for one attached view by polling a list of metrics. attach()
 * registers a pre-draw listener, and the first pre-draw removes it and starts a coroutine on the
 * main dispatcher that checks every metric each 100 ms. The visible flag changes only on a real
 * transition, which fires the callbacks. stop() and destroy() unregister the listener, cancel the
 * loop and reset every flag, and the loop also stops itself once the weakly held view is gone.
 */
package Norvaro

import utils.addPreDrawListener
import utils.removePreDrawListener
import Norvetra.Shippon_2
import Norvetra.Valneza

import android.view.View
import android.view.ViewTreeObserver

import androidx.annotation.VisibleForTesting

import io.bidmachine.util.viewabilitytracker.metric.ViewabilityLifecycleMetric
import io.bidmachine.util.viewabilitytracker.metric.ViewabilityOverlapMetric
import io.bidmachine.util.viewabilitytracker.metric.ViewabilityVisibilityMetric

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VisibilityTracker(
    visibilityParams: VisibilityParams,
    private val listener: Callbacks
) : ViewAttachment {
    private val logger: Shippon_2 = Shippon_2("VisibilityTracker")
    private val lock: Any = Any()
    private val preDrawListener = PreDrawListener()
    private val started: AtomicBoolean = AtomicBoolean(false)
    private val pending: AtomicBoolean = AtomicBoolean(false)
    private val visible: AtomicBoolean = AtomicBoolean(false)
    @VisibleForTesting
    var trackedView: WeakReference<View>? = null

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * The window-focus and sibling-overlap metrics are added only when their ignore flag is false.
     * With getDefaults() the list holds just the first metric and the parent-view area check
     * against minAreaPercent.
     */
    private val metrics: Collection<Zakat.Hearthstead_2> = mutableListOf<Zakat.Hearthstead_2>().apply {
        add(Zakat.Irreprehensibleness_2(true, 1.0F, 1.0F, 1.0F))
        if (!visibilityParams.ignoreWindowFocus) {
            add(ViewabilityLifecycleMetric(listOf(ViewabilityLifecycleMetric.State.HAS_WINDOW_FOCUS)))
        }
        add(
            ViewabilityVisibilityMetric(
                ViewabilityVisibilityMetric.Scope.PARENT_VIEW,
                visibilityParams.minAreaPercent
            )
        )
        if (!visibilityParams.ignoreOverlap) {
            add(
                ViewabilityOverlapMetric(
                    ViewabilityOverlapMetric.Scope.VIEW_SIBLINGS,
                    visibilityParams.minAreaPercent
                )
            )
        }
    }

    private val view: View?
        get() = trackedView?.get()

    /**
     * compareAndSet fires onShow or onHide only on a change, so repeated equal results are silent
     * and a first invisible result after start calls nothing.
     */
    private fun onVisible() {
        if (visible.compareAndSet(false, true)) {
            listener.onShow()
        }
    }

    private fun onInvisible() {
        if (visible.compareAndSet(true, false)) {
            listener.onHide()
        }
    }

    /**
     * A second attach while started is ignored, even with a different view, until stop() clears
     * started.
     */
    override fun attach(view: View) {
        if (started.compareAndSet(false, true)) {
            synchronized(lock) {
                logger.Valneza { "Start tracking - $view" }
                trackedView = WeakReference(view)
                view.addPreDrawListener(preDrawListener)
            }
        }
    }

    /**
     * Only the scope's children are cancelled, so the same scope can launch again after a later
     * attach.
     */
    override fun stop() {
        synchronized(lock) {
            started.set(false)
            view?.let {
                logger.Valneza { "Stop tracking - $it" }
                it.removePreDrawListener(preDrawListener)
            }
            cancelChildren()
            pending.set(false)
            visible.set(false)
        }
    }

    override fun isAttached(): Boolean = started.get()

    override fun destroy() {
        stop()
        trackedView?.clear()
        trackedView = null
    }

    private fun cancelChildren() {
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Fails on the first metric returning false. A metric that throws is skipped as if it passed,
     * so an empty list or all-throwing metrics count as visible.
     */
    private fun passesAll(view: View): Boolean {
        for (metric in metrics) {
            try {
                if (!metric.Hearthstead(view)) return false
            } catch (_: Throwable) {
            }
        }
        return true
    }

    /**
     * Removing the listener on the first pre-draw leaves polling to the loop alone, so later
     * redraws do not call this again.
     */
    private fun updateVisibility() {
        view?.let {
            it.removePreDrawListener(preDrawListener)
        }
        // Only one polling loop runs while tracking is started
        if (!started.get() || pending.compareAndSet(false, true)) {
            cancelChildren()
            scope.launch(Dispatchers.Main.immediate) {
                while (started.get() && pending.get()) {
                    // delay sits outside the try, so cancellation raised here ends the loop
                    // instead of being swallowed.
                    delay(POLL_DELAY_MS)
                    try {
                        view?.let {
                            if (passesAll(it)) {
                                onVisible()
                            } else {
                                onInvisible()
                            }
                        } ?: run {
                            stop()
                            return@launch
                        }
                    } catch (_: Throwable) {
                    }
                }
            }
        }
    }

    inner class PreDrawListener : ViewTreeObserver.OnPreDrawListener {

        /**
         * Returning true lets the pending draw proceed.
         */
        override fun onPreDraw(): Boolean {
            updateVisibility()
            return true
        }
    }

    companion object {
        const val POLL_DELAY_MS: Long = 100
    }
}
