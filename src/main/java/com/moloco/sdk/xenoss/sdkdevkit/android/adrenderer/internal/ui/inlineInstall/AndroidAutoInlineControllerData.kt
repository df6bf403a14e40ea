/*
 * Immutable settings for the auto inline-install mode: on/off switches, a fullscreen flag and
 * optional event and clickthrough links.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public data class AndroidAutoInlineControllerData(
    val enabled: Boolean,
    val onSkip: Boolean,
    val eventLink: String?,
    val clickthroughUrl: String?,
    val forceFullscreen: Boolean,
)
