/*
 * Immutable pair of an on/off switch and an optional URL, compared field by field.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public data class AndroidInlineControllerData(
    val enabled: Boolean,
    val url: String?,
)
