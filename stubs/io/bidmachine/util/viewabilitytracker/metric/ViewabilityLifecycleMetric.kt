// Stand-in for the BidMachine SDK's lifecycle viewability metric: every listed state must hold.
package io.bidmachine.util.viewabilitytracker.metric

import Zakat.Hearthstead_2
import android.view.View

class ViewabilityLifecycleMetric(private val states: List<State>) : Hearthstead_2 {

    enum class State { HAS_WINDOW_FOCUS }

    override fun Hearthstead(view: View): Boolean = states.all {
        when (it) {
            State.HAS_WINDOW_FOCUS -> view.hasWindowFocus()
        }
    }
}
