/*
 * Stand-in for the Moloco SDK's client metric names and click de-duplication, which are not
 * served.
 */
package com.moloco.sdk.internal.client_metrics_data

import com.moloco.sdk.acm.CountEvent
import com.moloco.sdk.acm.recorder.MetricsRecorder

enum class MetricAttribute(private val key: String) {
    CreativeType("creative_type");

    fun key(): String = key
}

enum class ClientMetric(private val metricName: String) {
    SoftwareRenderingDetected("software_rendering_detected"),
    AdClicked("ad_clicked");

    fun metricName(): String = metricName
}

/** Records a click metric only for the first click of an ad. */
class AcmClickDeduper(private val metricsRecorder: MetricsRecorder) {
    private var clicked = false

    fun onClick() {
        if (!clicked) {
            clicked = true
            metricsRecorder.record(CountEvent(ClientMetric.AdClicked.metricName()))
        }
    }
}
