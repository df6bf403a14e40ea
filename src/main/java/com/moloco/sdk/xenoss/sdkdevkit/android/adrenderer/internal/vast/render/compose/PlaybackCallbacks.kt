/*
 * Holds optional handlers for replay, mute and play/pause, each null unless supplied.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

class PlaybackCallbacks(
    val onReplay: (() -> Unit)? = null,
    val onMute: (() -> Unit)? = null,
    val onPlayPause: (() -> Unit)? = null,
)
