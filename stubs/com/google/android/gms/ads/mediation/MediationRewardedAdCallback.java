package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads (not served): events of a shown rewarded ad. */
public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();

    void onVideoStart();

    void onVideoComplete();
}
