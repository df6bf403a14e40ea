/*
 * Stand-in for the Moloco SDK's VAST model and tracker (adrenderer.internal.vast), which are not
 * served: the fields the media pick reads, and a tracker that pings each URL with the error code
 * macro filled.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

enum class MediaKind { VIDEO, JS }

class MediaResource(val url: String, val kind: MediaKind)

sealed class Creative {
    class Wrapper(val adTagUri: String) : Creative()
    class Media(val resource: MediaResource) : Creative()
    object Fallback : Creative()
}

class CreativeEntry(val creative: Creative)

class Rendition(
    val width: Int?,
    val height: Int?,
    val bitrate: Int?,
    val minBitrate: Int?,
    val maxBitrate: Int?,
)

class Variant(val width: Int?, val height: Int?, val creatives: List<Creative>)

class VastError(val code: Int)
