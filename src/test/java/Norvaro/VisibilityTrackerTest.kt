package Norvaro

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VisibilityTrackerTest {

    @Test
    fun reportsShowThenHideWhileTheViewIsPolled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = View(activity)
        val root = FrameLayout(activity).apply { addView(ad, FrameLayout.LayoutParams(200, 100)) }
        activity.setContentView(root)
        ShadowLooper.idleMainLooper()
        val events = mutableListOf<String>()
        val tracker = VisibilityTracker(VisibilityParams.getDefaults(), object : Callbacks {
            override fun onShow() { events += "show" }
            override fun onHide() { events += "hide" }
        })

        tracker.attach(ad)
        ad.viewTreeObserver.dispatchOnPreDraw()
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        assertTrue(tracker.isAttached())

        ad.visibility = View.INVISIBLE
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        assertTrue(tracker.isAttached())
        assertEquals(listOf("show", "hide"), events)

        tracker.destroy()
        assertFalse(tracker.isAttached())
    }
}
