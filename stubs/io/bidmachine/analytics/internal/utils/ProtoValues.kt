// Stand-in for BidMachine SDK internals (not served): protobuf values from plain ones, the error text of a failure, the request retry policy.
package io.bidmachine.analytics.internal.utils

import com.explorestack.protobuf.BoolValue
import com.explorestack.protobuf.StringValue
import com.explorestack.protobuf.Timestamp

object ProtoValues {
    @JvmStatic fun toStringValue(value: String): StringValue = StringValue.of(value)

    @JvmStatic fun toBoolValue(value: Boolean): BoolValue = BoolValue.of(value)

    /** Null for a time before the epoch. */
    @JvmStatic fun toTimestamp(millis: Long): Timestamp? =
        if (millis < 0) null else Timestamp(millis / 1000, (millis % 1000).toInt() * 1_000_000)
}

fun Throwable.getErrorMessage(): String = message ?: javaClass.name

/** How often a request is tried. */
class RequestPolicy(val attempts: Int) {
    companion object {
        @JvmStatic fun createDefault() = RequestPolicy(3)
    }
}
