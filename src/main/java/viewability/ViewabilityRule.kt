/*
 * Pairs an action event with a viewability measurement and its metrics, keeping all three
 * read-only.
 */
package viewability

import Zakat.Hearthstead_2 as Metric
import Torsavio.Hearthstead_2 as ActionEvent

internal class ViewabilityRule(
    val actionEvent: ActionEvent,
    val viewabilityMeasurement: ViewabilityMeasurement,
    val metrics: Collection<Metric>
)
