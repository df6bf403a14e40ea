package Disapprove

import android.media.AudioAttributes

/**
 * A player's audio context: the audio focus it asks for (an AudioManager.AUDIOFOCUS_* value,
 * AUDIOFOCUS_NONE for none) and the attributes its sound plays with.
 */
class Hearthstead_2(
    private val audioFocus: Int,
    private val attributes: AudioAttributes,
) {
    fun Premeditates(): Int = audioFocus

    fun Hearthstead(): AudioAttributes = attributes
}
