// Stand-in for the BidMachine SDK's overlap metric: the share of the view not covered by visible
// siblings drawn above it must reach minAreaPercent.
package io.bidmachine.util.viewabilitytracker.metric

import Zakat.Hearthstead_2
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class ViewabilityOverlapMetric(private val scope: Scope, private val minAreaPercent: Float) : Hearthstead_2 {

    enum class Scope { VIEW_SIBLINGS }

    override fun Hearthstead(view: View): Boolean {
        val area = view.width.toLong() * view.height
        if (area <= 0) return false
        val parent = view.parent as? ViewGroup ?: return true
        val bounds = Rect(view.left, view.top, view.right, view.bottom)
        var covered = 0L
        for (i in parent.indexOfChild(view) + 1 until parent.childCount) {
            val sibling = parent.getChildAt(i)
            val overlap = Rect(sibling.left, sibling.top, sibling.right, sibling.bottom)
            if (sibling.visibility == View.VISIBLE && overlap.intersect(bounds)) {
                covered += overlap.width().toLong() * overlap.height()
            }
        }
        return (area - minOf(covered, area)) * 100 >= minAreaPercent * area
    }
}
