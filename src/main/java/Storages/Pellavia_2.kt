package Storages

/**
 * A sound loaded into the shared SoundPool, under the id the pool gave it.
 */
class Pellavia_2(val soundId: Int)
