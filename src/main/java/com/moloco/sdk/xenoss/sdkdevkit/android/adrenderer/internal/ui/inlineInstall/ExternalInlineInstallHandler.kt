/*
 * InlineInstallHandler that opens each URL through the external link handler and ignores
 * event-link and clickthrough callbacks, so no in-app install flow runs.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import androidx.compose.runtime.internal.StabilityInferred
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

@StabilityInferred(parameters = 0)
internal class ExternalInlineInstallHandler(
    private val externalLinkHandler: ExternalLinkHandler,
) : InlineInstallHandler {
    override fun openUrl(url: String) {
        externalLinkHandler.open(url)
    }

    override fun onEventLink(eventLink: String?) {
        // No-op
    }

    override fun onClickthroughUrl(clickthroughUrl: String?) {
        // No-op
    }
}
