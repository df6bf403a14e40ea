// Stand-in for BidMachine SDK internals (not served): colour crossfades of a view's background over 300 ms; each frame goes to onStep, the end to onEnd.
package transition

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

class Transitions {
    fun crossfadeColor(view: View, destColor: Int, onEnd: () -> Unit, onStep: (Int) -> Unit) {
        val from = (view.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
        run({ onStep(ArgbEvaluator().evaluate(it, from, destColor) as Int) }, onEnd)
    }

    /** Fades a two-stop gradient of [startColor] out before the final gradient is applied. */
    fun crossfadeGradient(view: View, startColor: Int, onEnd: () -> Unit, onStep: (List<Int>) -> Unit) {
        run({ val c = ArgbEvaluator().evaluate(it, startColor, Color.TRANSPARENT) as Int; onStep(listOf(c, c)) }, onEnd)
    }

    private fun run(onFrame: (Float) -> Unit, onEnd: () -> Unit) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener { onFrame(it.animatedFraction) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) = onEnd()
            })
        }.start()
    }
}
