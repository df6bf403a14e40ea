/*
 * Loads HTML into a WebView under the appassets.androidplatform.net origin, so relative URLs
 * resolve against it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.webkit.WebView

fun WebView.loadAppHtml(data: String) {
    loadDataWithBaseURL(
        APP_ASSETS_BASE_URL,
        data, "text/html", "utf-8", null
    )
}

const val APP_ASSETS_BASE_URL = "https://appassets.androidplatform.net"
