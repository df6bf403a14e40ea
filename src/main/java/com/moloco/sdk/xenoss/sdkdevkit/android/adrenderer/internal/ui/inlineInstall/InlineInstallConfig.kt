/*
 * Holds per-ad inline-install settings and picks the InlineInstallHandler that serves the ad.
 * createController returns the in-app implementation only when a controller is present and at
 * least one of enabled, fullscreen or onSkip is set; otherwise links go out through the external
 * handler.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import androidx.compose.runtime.internal.StabilityInferred
import com.moloco.sdk.acm.recorder.Recorder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler

@StabilityInferred(parameters = 0)
public class InlineInstallConfig(
    public val enabled: Boolean,
    public val onSkip: Boolean,
    public val fullscreen: Boolean,
    public val expanded: Boolean,
    public val eventLink: String?,
    public val clickthroughUrl: String?,
    public val recorder: Recorder?,
) {
    public fun createController(
        externalLinkHandler: ExternalLinkHandler,
        controller: InlineInstallController?,
    ): InlineInstallHandler {
        // Example: enabled=false, fullscreen=false, onSkip=true with a controller gives
        // InlineInstallHandlerImpl; a null controller always falls back; expanded alone never
        // selects the in-app path.
        return if ((enabled || fullscreen || onSkip) && controller != null) {
            InlineInstallHandlerImpl(
                controllerData = controller,
                externalLinkHandler = externalLinkHandler,
                enabled = enabled,
                onSkip = onSkip,
                fullscreen = fullscreen,
                expanded = expanded,
                eventLink = eventLink,
                clickthroughUrl = clickthroughUrl,
                recorder = recorder,
            )
        } else {
            ExternalInlineInstallHandler(externalLinkHandler = externalLinkHandler)
        }
    }
}
