// Stand-in for BidMachine SDK internals (not served): viewability checkers. A checker reports its rule's
// action event once every metric of the rule holds for the view, or an error when a metric throws.
package Inexist

import Fennetor.Melsafen_2
import Torsavio.Hearthstead_2 as ActionEvent
import android.view.View
import viewability.ViewabilityRule

interface Hearthstead_2 {
    fun Hearthstead(view: View, time: Long)

    fun stop()

    fun destroy()
}

interface Dorvatra_2 {
    fun Hearthstead(viewabilityChecker: Hearthstead_2, actionEvent: ActionEvent, error: Melsafen_2)

    fun Irreprehensibleness(viewabilityChecker: Hearthstead_2, actionEvent: ActionEvent)
}

internal class Irreprehensibleness_2(private val rule: ViewabilityRule, private val listener: Dorvatra_2) : Hearthstead_2 {
    private var destroyed = false

    override fun Hearthstead(view: View, time: Long) {
        if (destroyed) return
        val viewable = try {
            rule.metrics.all { it.Hearthstead(view) }
        } catch (e: Exception) {
            listener.Hearthstead(this, rule.actionEvent, Melsafen_2())
            return
        }
        if (viewable) listener.Irreprehensibleness(this, rule.actionEvent)
    }

    override fun stop() {
    }

    override fun destroy() {
        destroyed = true
    }
}
