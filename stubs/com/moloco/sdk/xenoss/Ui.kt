/* Stand-in for Moloco SDK renderer UI contracts (adrenderer.internal.ui), which are not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.Button

interface ButtonTracker {
    fun add(button: Button)
    fun buttons(): List<Button>
    fun remove(buttonType: Button.ButtonType)
}

interface AdUi
