package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.TextUnit

/**
 * Represents the content to be displayed within a button in an ad.
 * This sealed class defines different types of button content.
 */
internal sealed class ButtonContent {

    /**
     * Represents a text-only content for a button.
     *
     * @param text The text to be displayed inside the button.
     */
    class TextContent(val text: String) : ButtonContent()

    /**
     * Represents an image content for a button with an optional label,
     * drawn on a shaped background.
     */
    class ImageContent(
        val painter: Painter,
        val label: String?,
        val labelColor: Long,
        val backgroundShape: Shape,
        val backgroundColor: Long
    ) : ButtonContent()

    /**
     * Represents a content that includes text and an icon for a button.
     *
     * @param text The primary text to be displayed.
     * @param painter Icon [Painter] associated with the button.
     * @param subtitle Optional subtitle text to be displayed.
     * @param textColor Color of the text in this content.
     * @param backgroundShape Shape for the background of the button.
     * @param backgroundColor The background color of the button.
     * @param enabled Whether the button is enabled or disabled.
     * @param visible Whether the button is visible.
     * @param borderColor Color of the border around the button.
     * @param fontSize Size of the text in this content.
     */
    class IconTextContent(
        val text: String,
        val painter: Painter,
        val subtitle: String?,
        val textColor: Long,
        val backgroundShape: Shape,
        val backgroundColor: Long,
        val enabled: Boolean,
        val visible: Boolean,
        val borderColor: Long,
        val fontSize: TextUnit = TextUnit.Unspecified
    ) : ButtonContent()

    /**
     * Represents a gap between other elements of a button.
     *
     * @param visible whether the gap is visible or not
     * @param width width of the gap
     * @param height height of the gap
     */
    class Gap(
        val visible: Boolean,
        val width: Int,
        val height: Int
    ) : ButtonContent()
}
