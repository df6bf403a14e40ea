/* Stand-in for the Moloco SDK's native ad response model, which is not served. */
package com.moloco.sdk.internal.publisher.nativead.model

class NativeOrtbResponse(
    private val impressionTrackers: List<String>?,
    private val eventTrackers: List<EventTracker>?,
    private val link: Link?,
) {
    fun impressionTrackers(): List<String>? = impressionTrackers
    fun eventTrackers(): List<EventTracker>? = eventTrackers
    fun link(): Link? = link

    class Link(private val url: String, private val clickTrackers: List<String>) {
        fun url(): String = url
        fun clickTrackers(): List<String> = clickTrackers
    }

    class EventTracker(private val event: Int, private val method: Int, private val url: String?) {
        fun event(): Int = event
        fun method(): Int = method
        fun url(): String? = url
    }
}
