/*
 * Renders a video ad element. loadSource picks media urls and builds a MediaSource, creates a
 * VideoPlayer in a main-thread post, and starts the repository load, whose SourceLoadCallback
 * gives the loaded uri to that player to prepare. PlayerListener turns player events into calls on
 * the optional VideoMeasurer, the EventCallback and the AdFormListener, and onReady reports the
 * element as loaded. Start, stop, pause, resume and the fullscreen calls each post to the main
 * thread and act only if a player exists. The player field is written only inside main-thread
 * posts.
 */
package element

import model.AdElementParams
import model.AdError
import model.ResourceSource
import model.UrlResourceSource

import threading.MainThread

import base.AdElement
import base.AdFormListener

import repository.MediaRepository

import event.EventCallback

import options.ElementOptions

import playback.VideoPlayer
import playback.VideoPlayerFactory
import playback.VideoPlayerListener

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import io.bidmachine.rendering.internal.Pellavia_2
import io.bidmachine.rendering.internal.Windroot_2
import io.bidmachine.rendering.measurer.VideoMeasurer
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.util.SystemComponent

class VideoElement(
    context: Context,
    assetsHolder: Any,
    repository: MediaRepository,
    adElementParams: AdElementParams,
    adFormListener: AdFormListener,
    eventCallback: EventCallback,
    options: ElementOptions?,
    private val videoMeasurer: VideoMeasurer?
) : AdElement(
    context,
    assetsHolder,
    repository,
    adElementParams,
    adFormListener,
    eventCallback,
    options
) {

    /**
     * Null until the post in loadSource creates it, and again after releasePlayer; every reader
     * uses a safe call.
     */
    private var player: VideoPlayer? = null

    /**
     * Playback errors from the player reach onElementFailure, while load and setup errors go
     * through notifyAdFormError to onElementError; both tell the measurer first.
     */
    private fun notifyAdFormFailure(error: AdError) {
        videoMeasurer?.onError(error)
        getAdFormListener().onElementFailure(this, error)
    }

    private fun notifyAdFormError(error: AdError) {
        videoMeasurer?.onError(error)
        getAdFormListener().onElementError(this, error)
    }

    override fun enterFullscreen(viewId: Int?) {
        MainThread.post(Windroot_2 {
            player?.Synerex(viewId)
        })
    }

    /**
     * Destroys the player and clears the field in one main-thread post, so later control calls
     * find null and do nothing.
     */
    fun releasePlayer() {
        MainThread.post(Windroot_2 {
            player?.destroy()
            player = null
        })
    }

    override fun destroy() {
        // Release the player once the measurer is done, or at once without a measurer
        videoMeasurer?.destroy(Windroot_2 {
            releasePlayer()
        }) ?: releasePlayer()
    }

    override fun getView(): View? {
        return player?.getView()
    }

    override fun onShown() {
        super.onShown()
        videoMeasurer?.onShown()
    }

    override fun exitFullscreen(viewId: Int?) {
        MainThread.post(Windroot_2 {
            player?.Dorvatra(viewId)
        })
    }

    override fun onClick(component: SystemComponent) {
        videoMeasurer?.onClicked()
        super.onClick(component)
    }

    /**
     * Only reports the player's view and the container to the measurer; the view is not added to
     * rootContainer here, and nothing happens without a player.
     */
    override fun attachView(rootContainer: ViewGroup) {
        MainThread.post(Windroot_2 {
            player?.let { videoMeasurer?.onViewAddedToContainer(it.getView(), rootContainer) }
        })
    }

    override fun loadSource() {
        // Media urls come from the resource source, or else from the adm url
        val resource: ResourceSource? = self().getResource()?.getSource()
        // Example: a UrlResourceSource with two urls yields both; a resource of another type is
        // logged and gives null; no resource but an adm url gives a one-item list; neither gives
        // null.
        val urls: List<String>? = if (resource != null) {
            if (resource is UrlResourceSource) {
                resource.getUrls()
            } else {
                logError("Invalid resource type (${resource.javaClass.simpleName}), it should be UrlResourceSource")
                null
            }
        } else {
            self().getAdmUrl()?.let { listOf(it) }
        }
        // A null url list is passed as an empty list; a null result means no usable source, so an
        // element error naming the urls is reported and neither player nor load is started.
        val mediaSource: MediaSource? = MediaSource.Irreprehensibleness_4.Shippon(urls ?: emptyList())
        if (mediaSource == null) {
            notifyAdFormError(AdError("Invalid adm url ($urls)"))
            return
        }

        // STREAM delivery forces "exo"; otherwise the element's "player" param decides what
        // VideoPlayerFactory builds.
        val delivery: String = if (mediaSource.Valneza() == MediaSource.DeliveryType.STREAM) {
            "exo"
        } else {
            self().getParam("player")
        }

        // The listener is set and the measurer told of the view before the field is assigned; a
        // failure is passed to Pellavia_2, reported as an element error, and leaves player null.
        MainThread.post {
            try {
                val context: Context = getContext()
                val createdPlayer: VideoPlayer = VideoPlayerFactory.create(context, delivery)
                createdPlayer.setListener(PlayerListener())
                videoMeasurer?.onViewCreated(createdPlayer.getView())
                player = createdPlayer
            } catch (e: Throwable) {
                Pellavia_2.Unrecruitable(e)
                notifyAdFormError(AdError.fromThrowable(e))
            }
        }

        // The load starts right after queuing the creation post, without waiting for it; the
        // callback's own post is what feeds the uri to the player.
        getRepository().load(mediaSource, getAssetsHolder(), SourceLoadCallback())
    }

    override fun start() {
        MainThread.post(Windroot_2 { player?.play() })
    }

    override fun stop() {
        MainThread.post(Windroot_2 { player?.d() })
    }

    override fun pause() {
        super.pause()
        MainThread.post(Windroot_2 {
            player?.pause()
        })
    }

    override fun resume() {
        MainThread.post(Windroot_2 {
            player?.j()
        })
    }

    /**
     * Finishing only stops playback; the player is released by destroy, not here.
     */
    override fun finish() {
        stop()
    }

    inner class SourceLoadCallback : MediaRepository.Callback {

        override fun onSuccess(uri: Uri) {
            MainThread.post {
                try {
                    // Without a player the uri is dropped; the data source is set before prepare
                    // is called.
                    player?.let {
                        it.setDataSource(uri)
                        it.prepare()
                    }
                } catch (e: Throwable) {
                    Pellavia_2.Unrecruitable(e)
                    notifyAdFormError(AdError.fromThrowable(e))
                }
            }
        }

        override fun onFailure(error: AdError) {
            onError(error)
        }

        override fun onError(error: AdError) {
            notifyAdFormError(error)
        }
    }

    /**
     * Set on each player made in loadSource.
     */
    inner class PlayerListener : VideoPlayerListener {

        override fun onPlaybackError(player: VideoPlayer, error: AdError) {
            notifyAdFormFailure(error)
        }

        override fun onReady(player: VideoPlayer) {
            videoMeasurer?.onViewReady(player.getView())
            getAdFormListener().onElementLoaded(this@VideoElement)
        }

        override fun onCompleted(player: VideoPlayer) {
            videoMeasurer?.onMediaCompleted()
            getEventCallback().onVideoCompleted()
        }

        override fun onFullscreenChanged(player: VideoPlayer, fullscreenMode: Boolean) {
            // The root view's id, or null without a root view, goes with the fullscreen event.
            val contentId: Int? = getRootView()?.id
            if (fullscreenMode) {
                getEventCallback().onFullscreenEntered(contentId)
            } else {
                getEventCallback().onFullscreenExited(contentId)
            }
        }

        override fun onVolumeChanged(player: VideoPlayer, value: Float) {
            videoMeasurer?.onMediaVolumeChanged(value)
        }

        override fun onStarted(player: VideoPlayer) {
            videoMeasurer?.onMediaStarted(player.getDuration(), player.getVolume())
            getEventCallback().onVideoStarted()
        }

        override fun onPaused(player: VideoPlayer) {
            videoMeasurer?.onMediaPaused()
            getEventCallback().onVideoPaused()
        }

        override fun onSkipped(player: VideoPlayer) {
            videoMeasurer?.onMediaSkipped()
            getEventCallback().onVideoSkipped()
        }

        /**
         * Progress goes only to the EventCallback, with the player's duration and the current
         * position.
         */
        override fun onProgress(player: VideoPlayer, position: Long) {
            getEventCallback().onVideoProgress(player.getDuration(), position)
        }

        override fun onThirdQuartile(player: VideoPlayer) {
            videoMeasurer?.onMediaThirdQuartile()
            getEventCallback().onVideoThirdQuartile()
        }

        override fun onMidpoint(player: VideoPlayer) {
            videoMeasurer?.onMediaMidpoint()
            getEventCallback().onVideoMidpoint()
        }

        /**
         * A resume also calls onShown, so the base class and measurer are told the element is
         * shown again before the resume events.
         */
        override fun onResumed(player: VideoPlayer) {
            onShown()
            videoMeasurer?.onMediaResumed()
            getEventCallback().onVideoResumed()
        }

        override fun onFirstQuartile(player: VideoPlayer) {
            videoMeasurer?.onMediaFirstQuartile()
            getEventCallback().onVideoFirstQuartile()
        }

        override fun onLoadError(player: VideoPlayer, error: AdError) {
            notifyAdFormError(error)
        }
    }
}
