package viewability

import metrics.Metric

/**
 * Nothing here checks that metrics is non-empty.
 */
internal class ViewabilityRule(
    val actionEvent: ActionEvent,
    val viewabilityMeasurement: ViewabilityMeasurement,
    val metrics: Collection<Metric>
)
