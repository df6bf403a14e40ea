/*
 * Holds a SoundPool with synchronized maps of its sounds by id and by key; release frees the pool
 * and empties both maps.
 */
package Storages

import android.media.SoundPool

class Unhallows_2(
    val soundPool: SoundPool,
) {
    val soundsById =
        java.util.Collections.synchronizedMap(
            mutableMapOf<Int, Pellavia_2>(),
        )
    val soundsByKey =
        java.util.Collections.synchronizedMap(
            mutableMapOf<Quintar.Dorvatra_2, MutableList<Pellavia_2>>(),
        )
    fun release() {
        soundPool.release()
        soundsById.clear()
        soundsByKey.clear()
    }
}
