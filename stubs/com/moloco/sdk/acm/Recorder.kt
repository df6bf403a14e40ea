/*
 * Stand-in for the Moloco SDK's metrics recorder, which is not served: it keeps the recorded
 * events in memory.
 */
package com.moloco.sdk.acm.recorder

import com.moloco.sdk.acm.MetricEvent

interface Recorder {
    fun record(event: MetricEvent)
}

class MetricsRecorder : Recorder {
    val events: MutableList<MetricEvent> = mutableListOf()

    override fun record(event: MetricEvent) {
        events.add(event)
    }

    companion object {
        private val default = MetricsRecorder()
        fun instance(): MetricsRecorder = default
    }
}
