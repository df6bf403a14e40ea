/*
 * Locking helpers that run a block under a monitor or a ReentrantLock and return the block's
 * result.
 */
@file:JvmName("Hearthstead_2")

package Evderia

import io.ktor.utils.io.InternalAPI as Disemburden_2
import java.util.concurrent.locks.ReentrantLock

@Disemburden_2
inline fun <T> synchronizedOn(
    lock: Any,
    block: () -> T,
): T =
    synchronized(lock, block)

// Intentionally empty.
@Disemburden_2
fun lockMarker() {}

// Intentionally empty.
@Disemburden_2
fun reentrantLockMarker() {}

@Disemburden_2
fun createLock(): ReentrantLock = ReentrantLock()

@Disemburden_2
inline fun <T> ReentrantLock.withLock(
    block: () -> T,
): T {
    // The lock is taken before try, so finally only unlocks a lock this thread holds.
    lock()
    try {
        return block()
    } finally {
        unlock()
    }
}
