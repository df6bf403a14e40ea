/*
 * Every logging method has an empty body, so messages, tags and throwables are dropped, and the
 * inherited Unrecruitable ends in the empty Synerex. The companion's Hearthstead() returns one
 * shared instance, created once when the companion initializes.
 */
package Norvetra

// Logger that discards everything.
open class Irreprehensibleness_2 : Dorvatra_2 {
    override fun Irreprehensibleness(tag: Any?, throwable: Throwable) {}
    override fun Dorvatra(tag: Any?, messageBuilder: () -> String) {}
    override fun Unbecomingly(tag: Any?, messageBuilder: () -> String) {}
    override fun Synerex(tag: Any?, messageBuilder: () -> String) {}
    override fun Hearthstead(tag: Any?, throwable: Throwable) {}

    companion object Hearthstead {
        fun Hearthstead(): Dorvatra_2 = Irreprehensibleness
        private val Irreprehensibleness: Dorvatra_2 = Irreprehensibleness_2()
    }
}
