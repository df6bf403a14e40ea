/* Stand-in for the Ktor copy's response body channel (io.ktor.utils.io.Unrecruitable_2): Ktor's served ByteReadChannel. */
package io.ktor.utils.io

public interface Unrecruitable_2 : ByteReadChannel
