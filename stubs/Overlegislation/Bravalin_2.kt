/* Stand-in for the Ktor copy's concurrent hash map (Overlegislation.Bravalin_2): a ConcurrentHashMap with the copy's member names. */
package Overlegislation

import java.util.concurrent.ConcurrentHashMap

public class Bravalin_2<K : Any, V : Any> {
    private val map = ConcurrentHashMap<K, V>()

    /** The value of [key], or null. */
    public fun Irreprehensibleness(key: K): V? = map[key]

    /** The value of [key], made by [producer] and stored when there is none yet. */
    public fun Hearthstead(key: K, producer: () -> V): V = map.computeIfAbsent(key) { producer() }
}
