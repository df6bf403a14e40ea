/*
 * Tracks clicks and shows of a native ad. Construction builds two helpers from the bid and the
 * ORTB response: an AdShowListenerTracker and a UrlTracker. The listener tracker reads the bid's
 * SDK events and burl through lambdas. The UrlTracker holds the response's impression and event
 * trackers until the first show. A click sends each click tracker URL at most once and opens the
 * link before reporting the click. Every show or click is reported to the listener tracker, but
 * pending trackers go out only on the first handleShown.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.AdShowListenerTracker
import com.moloco.sdk.internal.publisher.AdShowListenerTrackerFactory
import com.moloco.sdk.internal.publisher.BUrlData
import com.moloco.sdk.internal.publisher.nativead.model.NativeOrtbResponse
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest

@Suppress("LongParameterList")
internal class NativeAdInteractionTracker(
    private val adUnitId: String,
    private val bid: Bid,
    private val ortbResponse: NativeOrtbResponse,
    private val appLifecycleTrackerService: AppLifecycleTrackerService,
    private val customUserEventBuilderService: UserEventBuilderService,
    private val adFormatType: AdFormatType,
    private val persistentHttpRequest: PersistentHttpRequest,
    private val externalLinkHandler: ExternalLinkHandler,
    private val metricsRecorder: MetricsRecorder,
) {
    /**
     * Both fields are initialized in declaration order during construction, after the constructor
     * properties they read are set.
     */
    val adHandler: AdShowListenerTracker = createAdHandler()
    val urlTracker: UrlTracker = createUrlTracker()

    private fun createUrlTracker() = UrlTracker(
        pendingUrls = ortbResponse.impressionTrackers(),
        pendingEvents = ortbResponse.eventTrackers(),
        persistentHttpRequest = persistentHttpRequest,
    )

    /**
     * The providers are lambdas, so SDK events and burl are read from the bid when the tracker
     * asks for them. bURLProvider yields null when the bid has no burl; otherwise it pairs the
     * burl with the bid price.
     */
    private fun createAdHandler() = AdShowListenerTrackerFactory.create(
        adHandler = null,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        sdkEventProvider = { bid.ext().sdkEvents() },
        bURLProvider = { bid.burl()?.let { BUrlData(it, bid.price()) } },
        adFormatType = adFormatType,
        metricsRecorder = metricsRecorder,
    )

    /**
     * With no link in the response, no click trackers are sent and nothing opens, but onAdClicked
     * still fires.
     */
    fun handleClick() {
        ortbResponse.link()?.let { data ->
            urlTracker.track(data.clickTrackers())
            externalLinkHandler.open(data.url())
        }

        adHandler.onAdClicked(adUnitId.createAdInfo())
    }

    /**
     * After the first call the pending lists are null, so later shows send no trackers but still
     * report onAdShown.
     */
    fun handleShown() {
        urlTracker.flushPending()

        adHandler.onAdShown(adUnitId.createAdInfo())
    }

    /**
     * Click URLs are deduplicated through sentUrls, which lasts as long as this tracker.
     * Impression and event trackers are one-shot pending lists.
     */
    internal class UrlTracker(
        private var pendingUrls: List<String>?,
        private var pendingEvents: List<NativeOrtbResponse.EventTracker>?,
        private val persistentHttpRequest: PersistentHttpRequest,
    ) {
        private val sentUrls = mutableSetOf<String>()

        /**
         * For example, track(["a","a","b"]) sends "a" and "b" once each, and a later track(["b"])
         * sends nothing.
         */
        fun track(urls: List<String>) {
            urls.forEach { url ->
                if (url !in sentUrls) {
                    persistentHttpRequest.send(url)
                    sentUrls.add(url)
                }
            }
        }

        /**
         * Does not read or fill sentUrls, so impression URLs are sent regardless of earlier
         * clicks.
         */
        fun flushPending() {
            pendingUrls?.forEach(persistentHttpRequest::send)
            pendingUrls = null

            // An event tracker is sent only if it has a url and both event() and method() equal 1.
            // All other trackers are dropped when pendingEvents is cleared.
            pendingEvents?.forEach { event ->
                if (event.url() != null &&
                    event.event() == MarkerA.one &&
                    event.method() == MarkerB.one
                ) {
                    // url() was checked for null just above, so orEmpty only satisfies the
                    // non-null parameter type.
                    persistentHttpRequest.send(event.url().orEmpty())
                }
            }
            pendingEvents = null
        }

        // Values an event tracker must carry to be sent on show
        object MarkerA {
            const val zero = 0
            const val one = 1
        }

        /**
         * Holds the value compared against method(), as MarkerA does for event(). Neither zero
         * constant is read in this code.
         */
        object MarkerB {
            const val zero = 0
            const val one = 1
        }
    }
}
