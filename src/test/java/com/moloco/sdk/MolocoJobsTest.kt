package com.moloco.sdk

import com.moloco.sdk.internal.publisher.nativead.NativeAdInteractionTracker
import com.moloco.sdk.internal.publisher.nativead.model.NativeOrtbResponse
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallStatus
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Creative
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.MediaKind
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.MediaResource
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Rendition
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Variant
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.TrackingQueue
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.renditionComparator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.variantComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MolocoJobsTest {

    @Test
    fun vastMediaPickPrefersRenditionClosestInSizeAndShape() {
        // 5 s at 16384 bit/s average of min and max = 10 KB; the target size is 10 KB.
        val averaged = Rendition(1280, 720, null, 8192, 24576)
        val big = Rendition(1280, 720, 32768, null, null)
        val small = Rendition(320, 240, 16384, null, null)
        val picked = listOf(big, small, averaged).sortedWith(renditionComparator(10.0, 5000, 1280, 720))
        assertEquals(averaged, picked.first())
        assertEquals(small, picked.last())

        val media = Variant(640, 360, listOf(Creative.Media(MediaResource("v.mp4", MediaKind.VIDEO))))
        val fallback = Variant(640, 360, listOf(Creative.Fallback))
        assertEquals(media, listOf(fallback, media).sortedWith(variantComparator(640, 360)).first())
    }

    @Test
    fun inlineInstallFallsBackToExternalLinkOnlyWhenTheStoreCannot() {
        val opened = mutableListOf<String>()
        fun config(enabled: Boolean) = InlineInstallConfig(enabled, false, false, false, null, null, null)

        config(true).createController({ opened += it }) { InlineInstallStatus.Success }.openUrl("store://a")
        config(true).createController({ opened += it }) { InlineInstallStatus.Fallback }.openUrl("store://b")
        config(false).createController({ opened += it }) { InlineInstallStatus.Success }.openUrl("store://c")

        assertEquals(listOf("store://b", "store://c"), opened)
    }

    @Test
    fun trackersSendEachUrlOnce() {
        val sent = mutableListOf<String>()
        val tracker = NativeAdInteractionTracker.UrlTracker(
            listOf("imp"),
            listOf(
                NativeOrtbResponse.EventTracker(1, 1, "event"),
                NativeOrtbResponse.EventTracker(1, 2, "js-event"),
            ),
        ) { sent += it }
        tracker.flushPending()
        tracker.flushPending()
        tracker.track(listOf("click", "click"))
        tracker.track(listOf("click"))
        assertEquals(listOf("imp", "event", "click"), sent)

        val vastSent = mutableListOf<String>()
        val queue = TrackingQueue(listOf("start"), listOf("complete"), listOf("error"), { urls, _ -> vastSent += urls })
        assertTrue(queue.sendStart())
        assertFalse(queue.sendStart())
        queue.sendComplete()
        queue.sendComplete()
        queue.sendError()
        queue.sendError()
        assertEquals(listOf("start", "complete", "error", "error"), vastSent)
    }
}
