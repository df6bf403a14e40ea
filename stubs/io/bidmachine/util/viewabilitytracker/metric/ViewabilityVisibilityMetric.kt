// Stand-in for the BidMachine SDK's visible-area metric: the share of the view left unclipped by
// its parents must reach minAreaPercent.
package io.bidmachine.util.viewabilitytracker.metric

import Zakat.Hearthstead_2
import android.graphics.Rect
import android.view.View

class ViewabilityVisibilityMetric(private val scope: Scope, private val minAreaPercent: Float) : Hearthstead_2 {

    enum class Scope { PARENT_VIEW }

    override fun Hearthstead(view: View): Boolean {
        val area = view.width.toLong() * view.height
        val visible = Rect()
        if (area <= 0 || !view.getGlobalVisibleRect(visible)) return false
        return visible.width().toLong() * visible.height() * 100 >= minAreaPercent * area
    }
}
