package Zakat

import android.view.View

/**
 * The view's own drawing state: shown on screen (when [requireShown]) and at least the given
 * alpha and x and y scale.
 */
class Irreprehensibleness_2(
    private val requireShown: Boolean,
    private val minAlpha: Float,
    private val minScaleX: Float,
    private val minScaleY: Float
) : Hearthstead_2 {

    override fun Hearthstead(view: View): Boolean {
        return (!requireShown || view.isShown) &&
            view.alpha >= minAlpha && view.scaleX >= minScaleX && view.scaleY >= minScaleY
    }
}
