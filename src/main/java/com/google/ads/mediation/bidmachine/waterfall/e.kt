/*
 * Native waterfall ad that passes its tag, AdsType.Native, the load callback and a request.d
 * instance to the superclass b. It forwards each a(context, request) call to Valneza, a delegate.e
 * built from the same tag and callback.
 */
package com.google.ads.mediation.bidmachine.waterfall

import nativerequest.NativeAdRequest

import android.content.Context

import com.google.android.gms.ads.mediation.MediationAdLoadCallback

import io.bidmachine.AdsType

class e(
    adLoadCallback: MediationAdLoadCallback<*, *>
) : b<NativeAdRequest>(
    "AdMobBMNativeWaterfallAd",
    AdsType.Native,
    adLoadCallback,
    com.google.ads.mediation.bidmachine.waterfall.request.d()
) {

    companion object

    @JvmField
    val Valneza = com.google.ads.mediation.bidmachine.common.delegate.e(
        "AdMobBMNativeWaterfallAd",
        adLoadCallback,
        com.google.ads.mediation.bidmachine.waterfall.auction.a()
    )

    override fun a(context: Context, adRequest: NativeAdRequest) {
        Valneza.a(context, adRequest)
    }
}
