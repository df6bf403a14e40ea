/*
 * Banner waterfall ad that hands its tag, AdsType.Banner, the load callback and a request.b
 * instance to the superclass b. Both loading and the banner view go through Valneza, a delegate.b
 * built with the same tag and callback.
 */
package com.google.ads.mediation.bidmachine.waterfall

import bannerrequest.BannerAdRequest

import android.content.Context
import android.view.View

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd

import io.bidmachine.AdsType

class c(
    adLoadCallback: MediationAdLoadCallback<*, *>
) : b<BannerAdRequest>(
    "AdMobBMBannerWaterfallAd",
    AdsType.Banner,
    adLoadCallback,
    com.google.ads.mediation.bidmachine.waterfall.request.b()
), MediationBannerAd {

    companion object

    @JvmField
    val Valneza = com.google.ads.mediation.bidmachine.common.delegate.b(
        "AdMobBMBannerWaterfallAd",
        adLoadCallback,
        com.google.ads.mediation.bidmachine.waterfall.auction.a()
    )

    /**
     * The view comes from Valneza, not from the superclass.
     */
    override fun getView(): View {
        return Valneza.view
    }

    override fun a(context: Context, adRequest: BannerAdRequest) {
        Valneza.a(context, adRequest)
    }
}
