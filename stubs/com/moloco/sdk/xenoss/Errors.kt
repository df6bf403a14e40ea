/* Stand-in for the Moloco SDK's renderer error type, which is not served. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class AdError(val description: String)
