/*
 * Shows a MediaPlayer's video inside a full-size texture view that keeps the video's aspect ratio.
 * Whichever comes second, the texture's surface becoming available or setMediaPlayer, hands the
 * current surface to the player, so either order ends connected. The player's first dimensions and
 * later size changes reset the aspect ratio. When the texture is destroyed, or on release(), the
 * player is detached and the surface is released.
 */
package io.bidmachine.rendering.internal.adform.video.player.media

import playback.SimpleSurfaceTextureListener as SurfaceTextureListenerAdapter
import callback.Callback

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Gravity
import android.view.Surface
import android.widget.FrameLayout

import io.bidmachine.rendering.internal.view.AspectRatioTextureView

internal class VideoPlayerView(context: Context) : FrameLayout(context) {

    private val textureView = AspectRatioTextureView(context).apply {
        surfaceTextureListener = SurfaceListener()
    }

    private var surface: Surface? = null
    private var mediaPlayer: MediaPlayer? = null
    var listener: Callback? = null

    init {
        addView(textureView, LayoutParams(-1, -1, Gravity.CENTER))
    }

    private fun applySurface(surface: Surface?) {
        // Any exception from setSurface is dropped, so a player that rejects the call does not
        // crash the view.
        runCatching { mediaPlayer?.setSurface(surface) }
    }

    private fun releaseSurface() {
        surface?.release()
        surface = null
    }

    fun setMediaPlayer(player: MediaPlayer?) {
        if (player != null) {
            // For example, a 1920x1080 video gives a ratio of about 1.78.
            val ratio = player.videoWidth.toFloat() / player.videoHeight
            setVideoAspectRatio(ratio)
            player.setOnVideoSizeChangedListener(VideoSizeChangedListener())
        }
        mediaPlayer = player
        applySurface(surface)
    }

    fun setVideoAspectRatio(ratio: Float) {
        textureView.setVideoAspectRatio(ratio)
    }

    fun release() {
        // The player is detached first so it never keeps a surface that has already been released.
        applySurface(null)
        releaseSurface()
        mediaPlayer = null
        // With the listener cleared, later texture callbacks cannot create a surface for a
        // released view.
        textureView.surfaceTextureListener = null
    }

    private inner class SurfaceListener : SurfaceTextureListenerAdapter {

        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, i: Int, i1: Int) {
            val newSurface = Surface(surfaceTexture)
            applySurface(newSurface)
            this@VideoPlayerView.surface = newSurface
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            // The callback runs before the surface is detached and released.
            listener?.execute()
            applySurface(null)
            releaseSurface()
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true
        }
    }

    private inner class VideoSizeChangedListener : MediaPlayer.OnVideoSizeChangedListener {

        override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
            setVideoAspectRatio(width.toFloat() / height)
        }
    }
}
