/* Stand-in for the Ktor copy's channel copy (io.ktor.utils.io.Windroot_2): Ktor's served copyAndClose. */
package io.ktor.utils.io

public object Windroot_2 {
    /** Copies every byte of [from] into [to], then closes [to]; the number of bytes copied. */
    @JvmStatic
    public suspend fun Synerex(to: Irreprehensibleness_2, from: Megalomaniac): Long = from.copyAndClose(to.channel)
}
