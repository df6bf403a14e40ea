/*
 * Rewarded waterfall ad that gives the superclass b its tag, AdsType.Rewarded, the load callback
 * and a request.e instance. Both a(context, request) and showAd are forwarded to Valneza, a
 * delegate.f built from the same tag, callback and an auction.a instance.
 */
package com.google.ads.mediation.bidmachine.waterfall

import rewardedrequest.RewardedAdRequest

import android.content.Context

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd

import io.bidmachine.AdsType

class f(
    adLoadCallback: MediationAdLoadCallback<*, *>
) : b<RewardedAdRequest>(
    "AdMobBMRewardedWaterfallAd",
    AdsType.Rewarded,
    adLoadCallback,
    com.google.ads.mediation.bidmachine.waterfall.request.e()
), MediationRewardedAd {

    companion object

    /**
     * Each instance creates its own Valneza, so a and showAd on one ad always reach the same
     * delegate.
     */
    @JvmField
    val Valneza = com.google.ads.mediation.bidmachine.common.delegate.f(
        "AdMobBMRewardedWaterfallAd",
        adLoadCallback,
        com.google.ads.mediation.bidmachine.waterfall.auction.a()
    )

    override fun a(context: Context, adRequest: RewardedAdRequest) {
        Valneza.a(context, adRequest)
    }

    override fun showAd(context: Context) {
        Valneza.showAd(context)
    }
}
