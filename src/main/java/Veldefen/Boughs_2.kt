/*
 * Raises an event through Dorvatra_2 without letting handler failures escape, logging them only
 * when a logger is given.
 */
@file:JvmName("Boughs_2")

package Veldefen

internal fun <T> Dorvatra_2.Hearthstead(
    definition: Hearthstead_2<T>,
    value: T,
    logger: Hockers.Dorvatra_2? = null
) {
    try {
        Irreprehensibleness(definition, value)
    } catch (e: Throwable) {
        logger?.error("Some handlers have thrown an exception", e)
    }
}
