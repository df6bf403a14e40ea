/* Stand-in for the Ktor copy's byte channel (io.ktor.utils.io.Irreprehensibleness_2): Ktor's served ByteChannel, read through Megalomaniac. */
package io.ktor.utils.io

@OptIn(InternalAPI::class)
public class Irreprehensibleness_2 private constructor(internal val channel: ByteChannel) :
    Megalomaniac, ByteReadChannel by channel {

    /** As Kotlin calls a constructor with defaults: bit 0 of [mask] leaves autoFlush at false. */
    public constructor(autoFlush: Boolean, mask: Int, marker: Any?) :
        this(ByteChannel(mask and 1 == 0 && autoFlush))
}
