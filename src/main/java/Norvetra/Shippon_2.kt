/*
 * Wraps another Dorvatra_2 and forwards each of the five logging calls to it, replacing a null tag
 * with the constructor's string. Unrecruitable is not overridden, so its default goes through this
 * class's Synerex and reaches the wrapped logger's Synerex.
 */
package Norvetra

// Forwards to another logger, substituting a fixed tag when none is given.
class Shippon_2(
    tag: String,
    logger: Dorvatra_2 = Synerex_2.Hearthstead.Hearthstead(),
) : Dorvatra_2 {
    @JvmField
    val Hearthstead: String = tag

    @JvmField
    val Irreprehensibleness: Dorvatra_2 = logger

    override fun Dorvatra(tag: Any?, messageBuilder: () -> String) {
        // The message builder is passed on unevaluated; a null tag becomes the fixed string, while
        // any non-null tag is kept as given.
        Irreprehensibleness.Dorvatra(tag ?: Hearthstead, messageBuilder)
    }

    override fun Irreprehensibleness(tag: Any?, throwable: Throwable) {
        Irreprehensibleness.Irreprehensibleness(tag ?: Hearthstead, throwable)
    }

    override fun Unbecomingly(tag: Any?, messageBuilder: () -> String) {
        Irreprehensibleness.Unbecomingly(tag ?: Hearthstead, messageBuilder)
    }

    override fun Synerex(tag: Any?, messageBuilder: () -> String) {
        Irreprehensibleness.Synerex(tag ?: Hearthstead, messageBuilder)
    }

    override fun Hearthstead(tag: Any?, throwable: Throwable) {
        Irreprehensibleness.Hearthstead(tag ?: Hearthstead, throwable)
    }
}
