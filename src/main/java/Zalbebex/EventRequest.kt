/*
 * Pairs an event type with task parameters and a source string lowercased in the English locale.
 */
package Zalbebex

import io.bidmachine.rendering.model.EventType

import java.util.Locale

class EventRequest(
    val eventType: EventType,
    source: String,
    val eventTaskParamsList: List<EventTaskParams> = ArrayList()
) {
    val source: String = source.lowercase(Locale.ENGLISH)
}
