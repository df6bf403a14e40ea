/*
 * Stand-in for Moloco SDK renderer internals (adrenderer.internal, core.services and
 * persistenttransport) that are not served.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

fun interface ExternalLinkHandler {
    fun open(url: String)
}

interface WebViewHolder

class Border(val width: Int, val color: String)
