package utils

import android.app.Activity
import android.content.ContextWrapper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FindActivityTest {
    @Test
    fun findsTheActivityItselfOrBehindAWrapper() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, activity.findActivity())
        assertSame(activity, ContextWrapper(activity).findActivity())
    }
}
