package com.google.ads.mediation.bidmachine.prebid;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import io.bidmachine.AdsType;

/**
 * Stand-in for the BidMachine AdMob adapter's prebid ad base (not served): the ad's placement is
 * the default one of its ad type; loadAd takes the load params of the ad's format.
 */
abstract class BasePrebidAd {

    private final String placementId;

    BasePrebidAd(String tag, AdsType adsType, MediationAdLoadCallback callback) {
        this.placementId = adsType.getName();
    }

    public String getPlacementId() {
        return placementId;
    }

    public abstract void loadAd(Context context, Object params);
}
