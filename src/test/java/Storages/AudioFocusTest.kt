package Storages

import Disapprove.Hearthstead_2
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioFocusTest {

    private val audioManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private fun focusFor(flags: Int) = Dorvatra_2(object : Renvidex_2 {
        override fun Unrecruitable() = Hearthstead_2(flags, AudioAttributes.Builder().build())
        override fun Bravalin() = audioManager
    })

    @Test
    fun playsAfterFocusIsGrantedOrWhenNoneIsWanted() {
        var played = 0
        focusFor(AudioManager.AUDIOFOCUS_NONE).requestFocus { played++ }
        val focus = focusFor(AudioManager.AUDIOFOCUS_GAIN)
        focus.requestFocus { played++ }
        assertEquals(2, played)
        assertNotNull(shadowOf(audioManager).lastAudioFocusRequest)

        shadowOf(audioManager).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        focus.requestFocus { played++ }
        assertEquals(2, played)
        focus.abandonFocus()
        assertEquals(focus.focusRequest, shadowOf(audioManager).lastAbandonedAudioFocusRequest)
    }
}
