/*
 * Holds the three settings that decide when a tracked view counts as visible: a minimum area
 * percentage and whether to skip the window-focus and overlap checks. The settings are built
 * through a fluent Builder whose setters each return the same instance. The companion's builder()
 * starts from the area default but turns both ignore flags on, and getDefaults() caches one
 * instance built that way.
 */
package Norvaro

import Fennetor.Triethyl_2
import kotlin.LazyThreadSafetyMode

class VisibilityParams(
    @Triethyl_2 val minAreaPercent: Float,
    val ignoreWindowFocus: Boolean,
    val ignoreOverlap: Boolean,
) {
    class Builder {
        private var ignoreWindowFocus: Boolean = DEFAULT_IGNORE_WINDOW_FOCUS
        private var ignoreOverlap: Boolean = DEFAULT_IGNORE_OVERLAP
        private var minAreaPercent: Float = DEFAULT_MIN_AREA_PERCENT

        fun ignoreWindowFocus(ignoreWindowFocus: Boolean): Builder {
            this.ignoreWindowFocus = ignoreWindowFocus
            return this
        }

        fun ignoreOverlap(ignoreOverlap: Boolean): Builder {
            this.ignoreOverlap = ignoreOverlap
            return this
        }

        fun minAreaPercent(@Triethyl_2 minAreaPercent: Float): Builder {
            this.minAreaPercent = minAreaPercent
            return this
        }

        fun build(): VisibilityParams {
            return VisibilityParams(minAreaPercent, ignoreWindowFocus, ignoreOverlap)
        }
    }

    companion object {
        const val DEFAULT_IGNORE_WINDOW_FOCUS: Boolean = false
        const val DEFAULT_IGNORE_OVERLAP: Boolean = false
        const val DEFAULT_MIN_AREA_PERCENT: Float = 50.0f
        /**
         * Unlike a bare Builder(), whose flags start false, this sets both ignore flags true, so
         * getDefaults() yields (50.0, true, true) while Builder().build() yields (50.0, false,
         * false).
         */
        fun builder(): Builder {
            return Builder()
                .minAreaPercent(DEFAULT_MIN_AREA_PERCENT)
                .ignoreWindowFocus(true)
                .ignoreOverlap(true)
        }

        /**
         * Built on first access and reused afterwards; NONE mode puts no locking around that first
         * build.
         */
        private val lazyDefaults = lazy(LazyThreadSafetyMode.NONE) { builder().build() }
        fun getDefaults(): VisibilityParams {
            return lazyDefaults.value
        }
    }
}
