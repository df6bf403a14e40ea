package com.moloco.sdk.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.ortb.model.RewardedCountdownSource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonPart
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.CountdownButton
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountdownButtonTest {

    @Test
    fun hiddenPartCountsDownThenReportsTheTimerDone() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var finished = false
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                CountdownButton(
                    countdownButtonPart = ButtonPart.Hidden(true, "Reward in", 1),
                    onClick = {},
                    enabled = false,
                    rewardedCountdownSource = RewardedCountdownSource("%ds"),
                    onTimerFinish = { finished = true },
                )
            }
        })
        val deadline = System.currentTimeMillis() + 5000
        while (!finished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertTrue(finished)
    }
}
