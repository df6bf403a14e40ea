/*
 * Holds rating display settings; only the rating value may be null.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

internal data class DECRating(
    val value: Float?,
    val foregroundColor: String,
    val backgroundColor: String,
    val size: Int,
    val fontSize: Int
)
