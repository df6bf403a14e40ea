/*
 * Stand-in for the Moloco SDK's renderer buttons (adrenderer.internal.ui), which are not served:
 * the part a countdown button shows, the image and labelled buttons it draws, and its defaults.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

sealed class ButtonPart {
    /** Nothing to press yet: an optional countdown of duration seconds with a label. */
    class Hidden(private val visible: Boolean, private val label: String, private val duration: Int) : ButtonPart() {
        fun isVisible(): Boolean = visible
        fun label(): String = label
        fun duration(): Int = duration
    }

    class Image(
        private val painter: Painter,
        private val contentDescription: String?,
        private val backgroundColor: Color,
        private val shape: Shape,
        private val iconColor: Color,
    ) : ButtonPart() {
        fun painter(): Painter = painter
        fun contentDescription(): String? = contentDescription
        fun backgroundColor(): Color = backgroundColor
        fun shape(): Shape = shape
        fun iconColor(): Color = iconColor
    }

    class Text(private val text: String) : ButtonPart() {
        fun text(): String = text
    }

    class Custom(
        private val label: String,
        private val painter: Painter,
        private val iconColor: Color,
        private val contentColor: Color,
        private val shape: Shape,
        private val backgroundColor: Color,
        private val borderColor: Color,
        private val borderWidth: Dp,
        private val padding: PaddingValues,
        private val fontSize: TextUnit,
    ) : ButtonPart() {
        fun label(): String = label
        fun painter(): Painter = painter
        fun iconColor(): Color = iconColor
        fun contentColor(): Color = contentColor
        fun shape(): Shape = shape
        fun backgroundColor(): Color = backgroundColor
        fun borderColor(): Color = borderColor
        fun borderWidth(): Dp = borderWidth
        fun padding(): PaddingValues = padding
        fun fontSize(): TextUnit = fontSize
    }
}

@Composable
internal fun ImageButton(
    painter: Painter,
    onClick: () -> Unit,
    enabled: Boolean,
    contentDescription: String?,
    containerColor: Color,
    size: DpSize,
    backgroundColor: Color,
    shape: Shape,
    iconColor: Color,
) {
    Box(
        modifier = Modifier.size(size).clip(shape).background(backgroundColor).clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painter = painter, contentDescription = contentDescription, tint = if (enabled) iconColor else containerColor)
    }
}

@Composable
internal fun CustomButton(
    label: String,
    painter: Painter,
    iconColor: Color,
    contentColor: Color,
    shape: Shape,
    backgroundColor: Color,
    size: DpSize,
    borderColor: Color,
    borderWidth: Dp,
    padding: PaddingValues,
    fontSize: TextUnit,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.size(size).clip(shape).background(backgroundColor)
            .border(BorderStroke(borderWidth, borderColor), shape).clickable(onClick = onClick).padding(padding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, color = contentColor, fontSize = fontSize, maxLines = 1)
        Icon(painter = painter, contentDescription = null, tint = iconColor)
    }
}
