/* Stand-in for the Moloco SDK's MRAID view model, which is not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

interface MraidViewModel
