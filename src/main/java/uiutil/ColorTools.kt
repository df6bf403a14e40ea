package uiutil

import android.graphics.Color
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.Size
import kotlin.math.sqrt

/**
 * `ColorTools` provides ARGB packing, unpacking, parsing, and compositing
 * helpers for color values.
 */
object ColorTools
{
    @JvmStatic
    /**
     * Extracts the green channel from an ARGB color.
     */
    fun green(@ColorInt color: Int): Int
    {
        return Color.green(color)
    }

    @JvmStatic
    /**
     * Extracts the alpha channel from an ARGB color.
     */
    fun alpha(@ColorInt color: Int): Int
    {
        return Color.alpha(color)
    }

    @JvmStatic
    /**
     * Extracts the red channel from an ARGB color.
     */
    fun red(@ColorInt color: Int): Int
    {
        return Color.red(color)
    }

    @JvmStatic
    /**
     * Extracts the blue channel from an ARGB color.
     */
    fun blue(@ColorInt color: Int): Int
    {
        return Color.blue(color)
    }

    @JvmStatic
    /**
     * Extracts the normalized blue channel from an ARGB color.
     */
    @FloatRange(from = 0.0, to = 1.0)
    fun blueFraction(@ColorInt color: Int): Float
    {
        // Color.blue yields 0..255, and 255 is that channel's maximum.
        return blue(color).normalizeBy(255F)
    }

    @JvmStatic
    /**
     * Extracts the normalized green channel from an ARGB color.
     */
    @FloatRange(from = 0.0, to = 1.0)
    fun greenFraction(@ColorInt color: Int): Float
    {
        return green(color).normalizeBy(255F)
    }

    @JvmStatic
    /**
     * Extracts the normalized alpha channel from an ARGB color.
     */
    @FloatRange(from = 0.0, to = 1.0)
    fun alphaFraction(@ColorInt color: Int, defaultValue: Float = 0F): Float
    {
        // Unlike the other channels, alpha goes through scaleBy and forwards defaultValue.
        return alpha(color).scaleBy(
            255F,
            defaultValue
        )
    }

    @JvmStatic
    /**
     * Extracts the normalized red channel from an ARGB color.
     */
    @FloatRange(from = 0.0, to = 1.0)
    fun redFraction(@ColorInt color: Int): Float
    {
        return red(color).normalizeBy(255F)
    }

    @JvmStatic
    /**
     * Parses an optional hexadecimal color string.
     */
    @ColorInt
    fun parseColorOrNull(value: String?): Int?
    {
        // Null and empty input return null before any parsing.
        if (value.isNullOrEmpty())
        {
            return null
        }

        // Color.parseColor throws on unrecognised strings; the failure becomes null.
        return runCatching {
            Color.parseColor(value)
        }.getOrNull()
    }

    @JvmStatic
    /**
     * Parses an optional hex color string with alpha.
     * Supports `#RRGGBB` and `#RRGGBBAA`.
     */
    @ColorInt
    fun parseRgbaOrNull(value: String?): Int?
    {
        if (value.isNullOrEmpty())
        {
            return null
        }

        return runCatching {
            var finalValue = value

            // Only 9-character strings starting with '#' are reordered from #RRGGBBAA to
            // #AARRGGBB, the order parseColor reads. For example, "#11223344" becomes "#44112233".
            // Other forms go to parseColor unchanged.
            if ((value[0] == '#') && (value.length == 9))
            {
                val colorString = value.substring(startIndex = 1, endIndex = 7)
                val alphaString = value.substring(startIndex = 7, endIndex = 9)
                finalValue = "#$alphaString$colorString"
            }
            Color.parseColor(finalValue)
        }.getOrNull()
    }

    @ColorInt
    /**
     * Builds a color from separate ARGB channel values.
     */
    fun argb(
        @FloatRange(from = 0.0, to = 1.0)
        alpha: Float,
        @FloatRange(from = 0.0, to = 1.0)
        red: Float,
        @FloatRange(from = 0.0, to = 1.0)
        green: Float,
        @FloatRange(from = 0.0, to = 1.0)
        blue: Float
    ): Int
    {
        // The float overload of Color.argb exists from API 26. Below that, channels are packed by
        // hand: alpha in bits 24-31, red in 16-23, green in 8-15 and blue in 0-7.
        return if (Build.VERSION.SDK_INT >= 26)
        {
            Color.argb(
                /* alpha = */alpha,
                /* red = */red,
                /* green = */green,
                /* blue = */blue
            )
        }
        else
        {
            (alpha.toColorByte() shl 24)
                .or((red.toColorByte() shl 16))
                .or((green.toColorByte() shl 8))
                .or(blue.toColorByte())
        }
    }

    /**
     * Builds an opaque color from normalized RGB channel values.
     */
    @ColorInt
    fun rgb(
        @FloatRange(from = 0.0, to = 1.0)
        red: Float,
        @FloatRange(from = 0.0, to = 1.0)
        green: Float,
        @FloatRange(from = 0.0, to = 1.0)
        blue: Float
    ): Int
    {
        return if (Build.VERSION.SDK_INT >= 26)
        {
            Color.rgb(red, green, blue)
        }
        else
        {
            (255 shl 24).or(red.toColorByte() shl 16)
                .or(green.toColorByte() shl 8)
                .or(blue.toColorByte())
        }
    }

    /**
     * Blends two colors using the specified interpolation ratio;
     * alpha is blended only when [withFloatingPoint] is set.
     */
    @ColorInt
    fun blend(
        @ColorInt first: Int,
        @ColorInt second: Int,
        @FloatRange(from = 0.0, to = 1.0)
        fraction: Float,
        withFloatingPoint: Boolean
    ): Int
    {
        // Without withFloatingPoint, alpha is null, so color() takes the rgb path and the result
        // is opaque whatever the inputs' alpha.
        return color(
            red = first.redLevel().lerp(
                second.redLevel(),
                fraction
            ),
            green = first.greenLevel().lerp(
                second.greenLevel(),
                fraction
            ),
            blue = first.blueLevel().lerp(
                second.blueLevel(),
                fraction
            ),
            alpha = if (withFloatingPoint)
            {
                first.alphaLevel().lerp(
                    second.alphaLevel(),
                    fraction
                )
            }
            else
            {
                null
            }
        )
    }

    /**
     * Blends a grid of four colors using two interpolation fractions.
     */
    @ColorInt
    fun blendQuad(
        @ColorInt topLeft: Int,
        @ColorInt topRight: Int,
        @ColorInt bottomLeft: Int,
        @ColorInt bottomRight: Int,
        @FloatRange(from = 0.0, to = 1.0)
        firstFraction: Float,
        @FloatRange(from = 0.0, to = 1.0)
        secondFraction: Float,
        withFloatingPoint: Boolean
    ): Int
    {
        // firstFraction blends along each row, left to right, and secondFraction then blends the
        // top-row result with the bottom-row result.
        return blend(
            first = blend(
                first = topLeft,
                second = topRight,
                fraction = firstFraction,
                withFloatingPoint = withFloatingPoint
            ),
            second = blend(
                first = bottomLeft,
                second = bottomRight,
                fraction = firstFraction,
                withFloatingPoint = withFloatingPoint
            ),
            fraction = secondFraction,
            withFloatingPoint = withFloatingPoint
        )
    }

    /**
     * Calculates the distance between two colors in normalized RGB space.
     */
    @FloatRange(from = 0.0, to = 1.0)
    fun distance(
        @ColorInt first: Int,
        @ColorInt second: Int
    ): Float
    {
        // Alpha is not part of the distance.
        val deltaRed = first.redLevel() - second.redLevel()
        val deltaGreen = first.greenLevel() - second.greenLevel()
        val deltaBlue = first.blueLevel() - second.blueLevel()

        return sqrt(
            x = (deltaRed * deltaRed) + (deltaGreen * deltaGreen) + (deltaBlue * deltaBlue)
        )
    }

    /**
     * Calculates the average color from an integer pixel buffer,
     * sampling every [step]-th pixel.
     */
    @ColorInt
    fun average(
        pixels: IntArray,
        withFloatingPoint: Boolean,
        @Size(min = 1)
        step: Int = 1
    ): Int
    {
        // The fourth slot, for alpha, exists only with withFloatingPoint; otherwise the average is
        // opaque.
        val length = if (withFloatingPoint)
        {
            4
        }
        else
        {
            3
        }
        val sums = FloatArray(length)
        var count = 0L
        // Samples indices 0, step, 2*step and so on: 10 pixels with step 3 read 0, 3, 6 and 9, so
        // count is 4. A non-positive step makes Kotlin's step throw IllegalArgumentException.
        for (i in pixels.indices step step)
        {
            val pixel = pixels[i]
            sums[0] += pixel.redLevel()
            sums[1] += pixel.greenLevel()
            sums[2] += pixel.blueLevel()
            if (length > 3)
            {
                sums[3] += pixel.alphaLevel()
            }
            count += 1L
        }
        // With an empty array, count is 0 and each channel below is 0/0, which is NaN.
        val total = count.toFloat()
        return color(
            red = sums[0] / total,
            green = sums[1] / total,
            blue = sums[2] / total,
            alpha = sums.getOrNull(3)?.let { alpha -> alpha / total }
        )
    }

    /**
     * Builds a color from normalized ARGB channel values.
     */
    @ColorInt
    fun color(
        @FloatRange(from = 0.0, to = 1.0)
        red: Float,
        @FloatRange(from = 0.0, to = 1.0)
        green: Float,
        @FloatRange(from = 0.0, to = 1.0)
        blue: Float,
        @FloatRange(from = 0.0, to = 1.0)
        alpha: Float? = null
    ): Int
    {
        // A null alpha selects rgb, giving an opaque color.
        return if (alpha != null)
        {
            argb(
                /* alpha = */alpha,
                /* red = */red,
                /* green = */green,
                /* blue = */blue
            )
        }
        else
        {
            rgb(
                /* red = */red,
                /* green = */green,
                /* blue = */blue
            )
        }
    }
}
