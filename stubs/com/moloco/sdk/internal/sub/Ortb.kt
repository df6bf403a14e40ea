/*
 * Stand-in for the Moloco SDK's OpenRTB bid model (com.moloco.sdk.internal.ortb.model), which is
 * not served: the fields that the Moloco parts of this project read.
 */
package com.moloco.sdk.internal.ortb.model

class SdkEvents(val onAdShowSuccess: String? = null, val onAdClicked: String? = null)

class BidInfo(private val mtid: String?) {
    fun mtid(): String? = mtid
}

class BidExt(private val sdkEvents: SdkEvents?) {
    fun sdkEvents(): SdkEvents? = sdkEvents
}

class Bid(
    private val price: Float?,
    private val burl: String?,
    private val ext: BidExt,
    private val bidInfo: BidInfo,
) {
    fun price(): Float? = price
    fun burl(): String? = burl
    fun ext(): BidExt = ext
    fun bidInfo(): BidInfo = bidInfo
}

class BidModel(val bid: Bid, val closeButtonDelaySeconds: Int)

/** The countdown text of a rewarded ad, a format with one %d for the seconds left. */
class RewardedCountdownSource(val text: String)
