/*
 * Holds call-to-action button settings (text, width, font size, spacing, border, colors); every
 * field is nullable.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

internal data class DECCta(
    val verticalSpacing: Int?,
    val ctaText: String?,
    val buttonWidth: Int?,
    val fontSize: Int?,
    val border: Border?,
    val foregroundColor: String?,
    val backgroundColor: String?
)
