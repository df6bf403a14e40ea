/*
 * Tags count and timer metric events with a creative type attribute. Both extensions compute the
 * attribute value through the same private helper, then add it only when that value is non-null,
 * so an event with no supplier passes through untouched.
 */
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.acm.CountEvent
import com.moloco.sdk.acm.TimerEvent
import com.moloco.sdk.internal.client_metrics_data.MetricAttribute
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType

/**
 * Returns the event itself when no supplier is given, otherwise the result of withAttribute
 * carrying the creative type name.
 */
public fun CountEvent.withCreativeType(creativeTypeSupplier: (() -> CreativeType?)?): CountEvent {
    val creativeTypeName = creativeTypeNameOf(creativeTypeSupplier)
    // A null name means there was no supplier at all, so the elvis falls back to the original
    // event without adding an attribute.
    val creativeType = creativeTypeName?.let {
        this.withAttribute(MetricAttribute.CreativeType.key(), creativeTypeName)
    } ?: this
    return creativeType
}

/**
 * Same rule as the count variant: no supplier returns this event, any supplier adds the attribute.
 */
public fun TimerEvent.withCreativeType(creativeTypeSupplier: (() -> CreativeType?)?): TimerEvent {
    val creativeTypeName = creativeTypeNameOf(creativeTypeSupplier)
    val creativeType = creativeTypeName?.let {
        this.withAttribute(MetricAttribute.CreativeType.key(), creativeTypeName)
    } ?: this
    return creativeType
}

// Lowercased creative type name; "unknown" when the supplier yields none, null when there is no supplier.
private fun creativeTypeNameOf(creativeTypeSupplier: (() -> CreativeType?)?): String? {
    if (creativeTypeSupplier == null) return null
    // A supplier that returns null still yields "unknown", so the attribute is set whenever a
    // supplier exists; a non-null type gives its enum name in lower case.
    return creativeTypeSupplier.invoke()?.name?.lowercase() ?: "UNKNOWN".lowercase()
}
