/*
 * Describes how a text element is styled: font, size, width, line, border, spacing and gravity
 * settings are filled in through Builder and read back through helpers that turn some of them into
 * pixels with Utils.dpToPx and a Context. Almost every field may be null, meaning it was not set,
 * and the helpers then return null or a default the caller supplies. Only textHorizontalGravity is
 * never null, because Builder.build falls back to defaultGravity. measuredWidth is not kept as a
 * property and only feeds textWidth.
 */
package model

import utils.Utils
import android.content.Context
import io.bidmachine.rendering.model.FontStyleType
import io.bidmachine.rendering.model.HorizontalGravity
import kotlin.ReplaceWith

class TextParams(
    val background: Background? = null,
    @Deprecated(message = "BackgroundColor has been replaced by the more versatile Background model", replaceWith = ReplaceWith("", imports = ["io.bidmachine.rendering.model.Background"]))
    val width: Int? = null,
    val bold: Boolean? = null,
    val italic: Boolean? = null,
    val lineSpacing: Float? = null,
    val fontSize: Float? = null,
    val fontStyle: FontStyleType? = null,
    val borderEnabled: Boolean? = null,
    val borderWidth: Float? = null,
    val borderColor: Int? = null,
    measuredWidth: Int? = null,
    val maxLines: Int? = null,
    val margin: Spacing? = null,
    val padding: Float? = null,
    val maxWidth: Int? = null,
    val cornerRadius: Float? = null,
    val textHorizontalGravity: HorizontalGravity = defaultGravity
) {
    /**
     * [measuredWidth] when set, otherwise [width].
     */
    val textWidth: Int? = measuredWidth ?: width

    /**
     * Returns width when it is set, else the given default, which is 0 if omitted. measuredWidth
     * plays no part here, unlike in textWidth.
     */
    fun widthOr(default: Int = 0): Int = width ?: default

    /**
     * A null padding returns default without converting it, so default is taken as already being
     * in pixels, while a set padding goes through dpToPx.
     */
    fun paddingPx(context: Context, default: Int = 0): Int {
        return padding?.let { Utils.dpToPx(context, it) } ?: default
    }

    /**
     * Unlike paddingPx, returns null when padding is unset so the caller picks the fallback.
     */
    fun paddingPxOrNull(context: Context): Int? {
        return padding?.let { Utils.dpToPx(context, it) }
    }

    fun borderWidthPx(context: Context): Int? {
        return borderWidth?.let { Utils.dpToPx(context, it) }
    }

    fun cornerRadiusPx(context: Context): Int? {
        return cornerRadius?.let { Utils.dpToPx(context, it) }
    }

    /**
     * Returns a Border only when borderEnabled is true (null counts as off), borderColor is set,
     * and borderWidth is set and converts to more than 0 px. A width that converts to 0 px or less
     * gives null, even with the border enabled.
     */
    fun border(context: Context): Border? {
        if (borderEnabled != true) return null
        val color = borderColor ?: return null
        val widthPx = borderWidthPx(context) ?: return null
        if (widthPx <= 0) return null
        return Border(width = widthPx, color = color)
    }

    companion object {
        /**
         * Used both as the constructor default and by Builder.build when no gravity was set.
         */
        val defaultGravity = HorizontalGravity.Center
    }

    /**
     * Each setter accepts null, so passing null clears a value set earlier. Each call to build
     * creates a new TextParams from the current values.
     */
    class Builder {
        /**
         * Public, unlike the other fields, so it can be assigned directly as well as through
         * background().
         */
        var background: Background? = null
        private var width: Int? = null
        private var bold: Boolean? = null
        private var italic: Boolean? = null
        private var lineSpacing: Float? = null
        private var fontSize: Float? = null
        private var fontStyle: FontStyleType? = null
        private var borderEnabled: Boolean? = null
        private var borderWidth: Float? = null
        private var borderColor: Int? = null
        /**
         * Goes to the constructor, where it takes precedence over width when textWidth is
         * computed.
         */
        private var measuredWidth: Int? = null
        private var maxLines: Int? = null
        private var margin: Spacing? = null
        private var padding: Float? = null
        private var maxWidth: Int? = null
        private var cornerRadius: Float? = null
        /**
         * Kept nullable here, unlike in TextParams, so build can tell that it is unset and fill in
         * defaultGravity.
         */
        private var textHorizontalGravity: HorizontalGravity? = null

        @Deprecated(message = "BackgroundColor has been replaced by the more versatile Background model", replaceWith = ReplaceWith("", imports = ["io.bidmachine.rendering.model.Background"]))
        fun width(width: Int?): Builder = apply {
            this.width = width
        }

        fun bold(bold: Boolean?): Builder = apply {
            this.bold = bold
        }

        fun background(background: Background?): Builder = apply {
            this.background = background
        }

        fun italic(italic: Boolean?): Builder = apply {
            this.italic = italic
        }

        fun measuredWidth(measuredWidth: Int?): Builder = apply {
            this.measuredWidth = measuredWidth
        }

        fun fontStyle(fontStyle: FontStyleType?): Builder = apply {
            this.fontStyle = fontStyle
        }

        fun textHorizontalGravity(textHorizontalGravity: HorizontalGravity?): Builder = apply {
            this.textHorizontalGravity = textHorizontalGravity
        }

        fun borderWidth(borderWidth: Float?): Builder = apply {
            this.borderWidth = borderWidth
        }

        fun borderColor(borderColor: Int?): Builder = apply {
            this.borderColor = borderColor
        }

        fun margin(margin: Spacing?): Builder = apply {
            this.margin = margin
        }

        fun padding(padding: Float?): Builder = apply {
            this.padding = padding
        }

        fun cornerRadius(cornerRadius: Float?): Builder = apply {
            this.cornerRadius = cornerRadius
        }

        fun lineSpacing(lineSpacing: Float?): Builder = apply {
            this.lineSpacing = lineSpacing
        }

        fun borderEnabled(enabled: Boolean?): Builder = apply {
            this.borderEnabled = enabled
        }

        fun fontSize(fontSize: Float?): Builder = apply {
            this.fontSize = fontSize
        }

        fun maxWidth(maxWidth: Int?): Builder = apply {
            this.maxWidth = maxWidth
        }

        fun maxLines(maxLines: Int?): Builder = apply {
            this.maxLines = maxLines
        }

        /**
         * Passes every field straight through; only textHorizontalGravity gets a fallback.
         */
        fun build(): TextParams {
            return TextParams(
                background = background,
                width = width,
                bold = bold,
                italic = italic,
                lineSpacing = lineSpacing,
                fontSize = fontSize,
                fontStyle = fontStyle,
                borderEnabled = borderEnabled,
                borderWidth = borderWidth,
                borderColor = borderColor,
                measuredWidth = measuredWidth,
                maxLines = maxLines,
                margin = margin,
                padding = padding,
                maxWidth = maxWidth,
                cornerRadius = cornerRadius,
                textHorizontalGravity = textHorizontalGravity ?: defaultGravity
            )
        }
    }
}
