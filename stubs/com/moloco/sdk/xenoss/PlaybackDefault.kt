/* Stand-in for the Moloco SDK's default play/pause button, which is not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Unbecomingly_2 {
    object Hearthstead_5 {
        /** A "Play"/"Pause" text button in the bottom start corner. */
        fun Hearthstead(): @Composable BoxScope.(isPlaying: Boolean, onTogglePlayback: () -> Unit) -> Unit =
            { isPlaying, onTogglePlayback ->
                TextButton(onClick = onTogglePlayback, modifier = Modifier.align(Alignment.BottomStart)) {
                    Text(if (isPlaying) "Pause" else "Play")
                }
            }
    }
}
