/*
 * Holds four edge offsets, parses them from a comma-separated string, and passes a view and its
 * spacing on to SpacingHelper.
 */
package model

import android.view.View

class Spacing(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    fun isEmpty(): Boolean = left == 0f && top == 0f && right == 0f && bottom == 0f

    companion object {
        @JvmStatic
        fun parse(value: String?): Spacing? {
            val parts = value?.split(",") ?: return null
            // A null or empty value, or fewer than four parts, gives null; parts after the fourth
            // are ignored.
            if (parts.size < 4) return null
            // A part that is not a float, such as "1,a,3,4", makes the call throw, and the catch
            // turns that into null.
            return try {
                Spacing(
                    parts[0].trim().toFloat(),
                    parts[1].trim().toFloat(),
                    parts[2].trim().toFloat(),
                    parts[3].trim().toFloat()
                )
            } catch (e: Exception) {
                null
            }
        }

        @JvmStatic
        fun setOn(view: View, spacing: Spacing?) {
            SpacingHelper.applySpacing(view, spacing)
        }
    }
}
