/*
 * Requests and abandons audio focus for a player. It uses AudioFocusRequest on API 26 and later
 * and the older listener call below that. Flags come from the player's audio config, and
 * AUDIOFOCUS_NONE skips focus handling. andThen runs only on a granted result.
 */
package Storages

import Disapprove.Hearthstead_2
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

class Dorvatra_2(
    val player: Renvidex_2,
) {
    var focusRequest: AudioFocusRequest? = null
    var focusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    val audioConfig: Hearthstead_2
        get() = player.Unrecruitable()

    val audioManager: AudioManager
        get() = player.Bravalin()

    fun requestFocus(andThen: () -> Unit) {
        val focusFlags = audioConfig.Premeditates()
        // With AUDIOFOCUS_NONE no request is made and andThen runs at once.
        if (focusFlags == AudioManager.AUDIOFOCUS_NONE) {
            andThen()
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestFocusApi26(andThen)
        } else {
            requestFocusLegacy(andThen)
        }
    }
    @Deprecated("Use requestAudioFocus instead")
    fun requestFocusLegacy(andThen: () -> Unit) {
        val focusFlags = audioConfig.Premeditates()
        focusChangeListener = android.media.AudioManager.OnAudioFocusChangeListener { focusChange ->
            onFocusResult(focusChange, andThen)
        }
        val result = audioManager.requestAudioFocus(
            focusChangeListener,
            android.media.AudioManager.STREAM_MUSIC,
            focusFlags,
        )
        // The immediate request result is checked here, and the listener passes later focus
        // changes through the same check.
        onFocusResult(result, andThen)
    }

    fun onFocusResult(
        result: Int,
        andThen: () -> Unit,
    ) {
        // Only the granted value runs andThen; a failed, delayed or any other result does nothing.
        when (result) {
            android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> andThen()
            else -> Unit
        }
    }

    fun abandonFocus() {
        val focusFlags = audioConfig.Premeditates()
        if (focusFlags == AudioManager.AUDIOFOCUS_NONE) return
        // This branch mirrors requestFocus, so the request or listener stored on that path is
        // released. If nothing was stored on API 26 or later, nothing is abandoned.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            focusRequest?.let { request ->
                audioManager.abandonAudioFocusRequest(request)
            }
        } else {
            audioManager.abandonAudioFocus(focusChangeListener)
        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    fun requestFocusApi26(andThen: () -> Unit) {
        val attrs = audioConfig.Hearthstead()
        val focusFlags = audioConfig.Premeditates()
        val request = AudioFocusRequest.Builder(focusFlags)
            .setAudioAttributes(attrs)
            .setOnAudioFocusChangeListener { result ->
                onFocusResult(result, andThen)
            }
            .build()
        // The request is kept so abandonFocus can hand the same object back to the system.
        focusRequest = request

        val result = audioManager.requestAudioFocus(request)
        onFocusResult(result, andThen)
    }
}
