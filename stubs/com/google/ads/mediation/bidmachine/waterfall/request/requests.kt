package com.google.ads.mediation.bidmachine.waterfall.request

import auctionparams.AuctionParams
import bannerrequest.BannerAdRequest
import interstitialrequest.InterstitialAdRequest
import nativerequest.NativeAdRequest
import rewardedrequest.RewardedAdRequest

import com.google.android.gms.ads.mediation.MediationAdConfiguration

/*
 * Stand-ins for the BidMachine AdMob adapter's waterfall request builders (not served): each makes
 * its format's request from the AdMob line item's server parameters.
 */

class b : (MediationAdConfiguration) -> BannerAdRequest {
    override fun invoke(configuration: MediationAdConfiguration) =
        BannerAdRequest(AuctionParams.of(configuration.serverParameters))
}

class c : (MediationAdConfiguration) -> InterstitialAdRequest {
    override fun invoke(configuration: MediationAdConfiguration) =
        InterstitialAdRequest(AuctionParams.of(configuration.serverParameters))
}

class d : (MediationAdConfiguration) -> NativeAdRequest {
    override fun invoke(configuration: MediationAdConfiguration) =
        NativeAdRequest(AuctionParams.of(configuration.serverParameters))
}

class e : (MediationAdConfiguration) -> RewardedAdRequest {
    override fun invoke(configuration: MediationAdConfiguration) =
        RewardedAdRequest(AuctionParams.of(configuration.serverParameters))
}
