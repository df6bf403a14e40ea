/*
 * Stand-in for the Moloco SDK's VAST playback progress and default play/pause control, which
 * are not served.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

/** Playback progress: the position while it plays, Hearthstead_2 once it has finished. */
sealed class Unrecruitable_2 {
    data class Position(val positionMs: Long, val durationMs: Long) : Unrecruitable_2()
    object Hearthstead_2 : Unrecruitable_2()
}

/** A VAST image resource: its URL, width and height. */
object Premeditates_2 {
    class Irreprehensibleness_2(private val url: String, private val width: Int, private val height: Int) {
        fun Bravalin(): String = url
        fun Unbecomingly(): Int = width
        fun Valneza(): Int = height
    }
}
