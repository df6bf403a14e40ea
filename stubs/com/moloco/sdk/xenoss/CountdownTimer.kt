/*
 * Stand-in for the Moloco SDK's rewarded countdown timer, which is not served: shows the label
 * with the seconds left, counting down once a second, and calls onDone at zero.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.moloco.sdk.internal.ortb.model.RewardedCountdownSource
import kotlinx.coroutines.delay

@Composable
fun Show(
    rewardedCountdownSource: RewardedCountdownSource,
    label: String,
    duration: Int,
    onDone: () -> Unit,
) {
    var secondsLeft by remember(duration) { mutableIntStateOf(duration) }
    LaunchedEffect(duration) {
        while (secondsLeft > 0) {
            delay(1000)
            secondsLeft--
        }
        onDone()
    }
    Text(text = "$label ${rewardedCountdownSource.text.format(secondsLeft)}")
}
