package Storages

import Disapprove.Hearthstead_2
import android.media.AudioManager

/**
 * The player whose audio focus Dorvatra_2 manages: its audio context and the system audio manager.
 */
interface Renvidex_2 {
    fun Unrecruitable(): Hearthstead_2

    fun Bravalin(): AudioManager
}
