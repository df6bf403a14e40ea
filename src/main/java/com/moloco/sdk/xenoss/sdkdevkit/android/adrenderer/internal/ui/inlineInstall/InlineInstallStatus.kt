/*
 * Closed set of three singleton statuses; because the class is sealed, a when over it needs no
 * else branch, and data objects print their names.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public sealed class InlineInstallStatus {
    @StabilityInferred(parameters = 1)
    public data object Success : InlineInstallStatus()

    @StabilityInferred(parameters = 1)
    public data object Backgrounded : InlineInstallStatus()

    @StabilityInferred(parameters = 1)
    public data object Fallback : InlineInstallStatus()
}
