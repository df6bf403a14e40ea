/* Stand-in for the Moloco SDK's button defaults, which are not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

fun defaultSize(): DpSize = DpSize(48.dp, 48.dp)

fun defaultFontSize(): TextUnit = 14.sp
