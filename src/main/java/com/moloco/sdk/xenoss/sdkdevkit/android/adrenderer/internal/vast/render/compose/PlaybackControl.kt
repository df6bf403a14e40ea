/*
 * Turns a two-argument play/pause control into the four-argument control slot used during VAST
 * playback. Replay and play/pause are merged into a single toggle callback.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Unrecruitable_2

@Composable
fun defaultPlaybackControl(
    content: @Composable BoxScope.(isPlaying: Boolean, onTogglePlayback: () -> Unit) -> Unit = PlaybackControlDefault,
): @Composable BoxScope.(
    isPlaying: Boolean,
    progress: Unrecruitable_2,
    onShouldPlay: (Boolean) -> Unit,
    onShouldReplay: () -> Unit,
) -> Unit {
    // The toggle is remembered with all four inputs as keys. It is rebuilt only when one of them
    // changes, so it never acts on a stale isPlaying.
    return { isPlaying, progress, onShouldPlay, onShouldReplay ->
        val playbackCallback = remember(progress, onShouldReplay, onShouldPlay, isPlaying) {
            {
                // A finished playback restarts; otherwise play/pause is toggled.
                if (progress is Unrecruitable_2.Hearthstead_2) {
                    onShouldReplay()
                } else {
                    // While playing, this passes false to pause; while paused, it passes true to
                    // play.
                    onShouldPlay(!isPlaying)
                }
            }
        }
        content(isPlaying, playbackCallback)
    }
}

/**
 * This default content comes from Unbecomingly_2.Hearthstead_5.Hearthstead().
 */
val PlaybackControlDefault: @Composable BoxScope.(
    isPlaying: Boolean,
    onTogglePlayback: () -> Unit,
) -> Unit = Unbecomingly_2.Hearthstead_5.Hearthstead()
