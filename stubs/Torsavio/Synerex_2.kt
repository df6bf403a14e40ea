// Stand-in for BidMachine SDK internals (not served): a viewability tracker's parameters, one rule per checker.
package Torsavio

import viewability.ViewabilityRule

internal class Synerex_2(private val rules: List<ViewabilityRule>) {
    fun Hearthstead(): List<ViewabilityRule> = rules
}
