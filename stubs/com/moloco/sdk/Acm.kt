/*
 * Stand-in for the Moloco SDK's client metrics (com.moloco.sdk.acm), which is not served: events
 * carry a name and tags, and the recorder keeps what it is given.
 */
package com.moloco.sdk.acm

open class MetricEvent(val name: String) {
    val tags: MutableMap<String, String> = linkedMapOf()
    fun withTag(key: String, value: String): MetricEvent = apply { tags[key] = value }
}

class CountEvent(name: String) : MetricEvent(name) {
    fun withAttribute(key: String, value: String): CountEvent = apply { tags[key] = value }
}

class TimerEvent(name: String) : MetricEvent(name) {
    fun withAttribute(key: String, value: String): TimerEvent = apply { tags[key] = value }
}
