package Alvirio

import Fennetor.Melsafen_2
import Torsavio.Hearthstead_2 as ActionEvent
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewability.ViewabilityMeasurement
import viewability.ViewabilityRule

@RunWith(RobolectricTestRunner::class)
class ViewabilityTrackerTest {

    @Test
    fun reportsTheRuleEventOnceWhenTheViewIsShownAtFullAlpha() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(ad, FrameLayout.LayoutParams(200, 100)) })
        val viewable = object : ActionEvent { override fun Irreprehensibleness() = true }
        val rule = ViewabilityRule(viewable, ViewabilityMeasurement(), listOf(Zakat.Irreprehensibleness_2(true, 1f, 1f, 1f)))
        val events = mutableListOf<ActionEvent>()
        val tracker = ViewabilityTracker(Torsavio.Synerex_2(listOf(rule)), object : Dorvatra_2 {
            override fun Hearthstead(event: ActionEvent) { events += event }
            override fun Irreprehensibleness(event: ActionEvent, error: Melsafen_2) { }
        })

        ad.alpha = 0.5f
        tracker.Hearthstead(ad)
        ad.viewTreeObserver.dispatchOnPreDraw()
        assertFalse(tracker.Irreprehensibleness())

        tracker.stop()
        ad.alpha = 1f
        tracker.Hearthstead(ad)
        ad.viewTreeObserver.dispatchOnPreDraw()
        ad.viewTreeObserver.dispatchOnPreDraw()
        assertTrue(tracker.Irreprehensibleness())
        assertEquals(listOf(viewable), events)
    }
}
