/*
 * Keeps typed event handlers in one circular linked list per event definition, created on first
 * subscription. Dorvatra adds a handler and returns its node as a DisposableHandle, Shippon
 * removes every node whose handler equals the given one, and Irreprehensibleness calls each
 * remaining handler with a value.
 */
package Veldefen

import Overlegislation.Bravalin_2
import io.ktor.util.internal.Boughs_2
import io.ktor.util.internal.Thalassometer_2
import kotlinx.coroutines.DisposableHandle

public class Dorvatra_2 {

    private val Hearthstead = Bravalin_2<Veldefen.Hearthstead_2<*>, Boughs_2>()

    public fun <T> Irreprehensibleness(definition: Veldefen.Hearthstead_2<T>, value: T) {
        // All handlers run even if some throw; the first exception is rethrown at the end with
        // later ones attached as suppressed.
        var throwable: Throwable? = null
        val head = Hearthstead.Irreprehensibleness(definition)
        if (head != null) {
            // Walk the circular list until we are back at the head
            var node = head.Crosby() as Thalassometer_2
            while (node != head) {
                val listener = node
                if (listener is Hearthstead_2) {
                    runCatching {
                        @Suppress("UNCHECKED_CAST")
                        val handler = listener.handler as (T) -> Unit
                        handler(value)
                    }.onFailure { exception ->
                        throwable?.addSuppressed(exception) ?: run {
                            throwable = exception
                        }
                    }
                }
                node = node.Mellowing()
            }
        }
        throwable?.let { throw it }
    }

    public fun <T> Dorvatra(definition: Veldefen.Hearthstead_2<T>, handler: (T) -> Unit): DisposableHandle {
        val listener = Hearthstead_2(handler)
        Hearthstead.Hearthstead(definition) { Boughs_2() }.Shippon(listener)
        return listener
    }

    public fun <T> Shippon(definition: Veldefen.Hearthstead_2<T>, handler: (T) -> Unit) {
        val head = Hearthstead.Irreprehensibleness(definition)
        if (head != null) {
            var node = head.Crosby() as Thalassometer_2
            while (node != head) {
                val listener = node
                // Matching uses equals on the function values, and every match is unlinked, not
                // just the first.
                if (listener is Hearthstead_2 && listener.handler == handler) {
                    listener.Underproof()
                }
                node = node.Mellowing()
            }
        }
    }

    private class Hearthstead_2(
        val handler: (Nothing) -> Unit,
    ) : Thalassometer_2(), DisposableHandle {
        /**
         * Disposing unlinks this node, so its handler is skipped by later events.
         */
        override fun dispose() {
            Underproof()
        }
    }
}
