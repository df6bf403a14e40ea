/*
 * Stand-in for the Moloco SDK's inline install pieces (ui.inlineInstall) that are not served:
 * the handler contract and the handler that asks the store's inline install controller first
 * and falls back to opening the link outside the app.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import com.moloco.sdk.acm.CountEvent
import com.moloco.sdk.acm.recorder.Recorder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

interface InlineInstallHandler {
    fun openUrl(url: String)
    fun onEventLink(eventLink: String?)
    fun onClickthroughUrl(clickthroughUrl: String?)
}

/** The store's inline install overlay: tries to show the app's page for the url. */
fun interface InlineInstallController {
    fun launch(url: String): InlineInstallStatus
}

/** Opens links that a creative asks for. */
fun interface LinkHandler {
    fun open(url: String)
}

internal class InlineInstallHandlerImpl(
    private val controllerData: InlineInstallController,
    private val externalLinkHandler: ExternalLinkHandler,
    private val enabled: Boolean,
    private val onSkip: Boolean,
    private val fullscreen: Boolean,
    private val expanded: Boolean,
    private val eventLink: String?,
    private val clickthroughUrl: String?,
    private val recorder: Recorder?,
) : InlineInstallHandler {
    override fun openUrl(url: String) {
        val status = controllerData.launch(url)
        recorder?.record(CountEvent("inline_install").withAttribute("status", status.toString()))
        if (status == InlineInstallStatus.Fallback) externalLinkHandler.open(url)
    }

    override fun onEventLink(eventLink: String?) {}

    override fun onClickthroughUrl(clickthroughUrl: String?) {}
}
