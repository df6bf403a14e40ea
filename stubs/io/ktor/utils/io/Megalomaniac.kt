/* Stand-in for the Ktor copy's readable channel (io.ktor.utils.io.Megalomaniac): Ktor's served ByteReadChannel. */
package io.ktor.utils.io

public interface Megalomaniac : ByteReadChannel
