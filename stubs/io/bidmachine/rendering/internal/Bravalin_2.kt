// Stand-in for BidMachine SDK internals (not served): the rendering's shared error sink, handed to a bridge.
package io.bidmachine.rendering.internal

class Bravalin_2 {
    object Unrecruitable {
        private val instance = Bravalin_2()

        @JvmStatic
        fun Hearthstead(): Bravalin_2 = instance
    }

    fun report(throwable: Throwable) = ErrorReporter.report(throwable)
}
