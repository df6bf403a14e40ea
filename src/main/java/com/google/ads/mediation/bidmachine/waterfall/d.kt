/*
 * Interstitial waterfall ad that gives the superclass b its tag, AdsType.Interstitial, the load
 * callback and a request.c instance. Loading and showing are both forwarded to Valneza, a
 * delegate.d created from the same tag and callback plus an auction.a instance.
 */
package com.google.ads.mediation.bidmachine.waterfall

import interstitialrequest.InterstitialAdRequest

import android.content.Context

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd

import io.bidmachine.AdsType

class d(
    adLoadCallback: MediationAdLoadCallback<*, *>
) : b<InterstitialAdRequest>(
    "AdMobBMInterstitialWaterfallAd",
    AdsType.Interstitial,
    adLoadCallback,
    com.google.ads.mediation.bidmachine.waterfall.request.c()
), MediationInterstitialAd {

    companion object

    @JvmField
    val Valneza = com.google.ads.mediation.bidmachine.common.delegate.d(
        "AdMobBMInterstitialWaterfallAd",
        adLoadCallback,
        com.google.ads.mediation.bidmachine.waterfall.auction.a()
    )

    override fun a(context: Context, adRequest: InterstitialAdRequest) {
        Valneza.a(context, adRequest)
    }

    /**
     * Showing goes to the same Valneza instance that a forwarded the request to.
     */
    override fun showAd(context: Context) {
        Valneza.showAd(context)
    }
}
