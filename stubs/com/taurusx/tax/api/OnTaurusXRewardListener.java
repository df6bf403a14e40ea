// Stand-in for the TaurusX SDK rewarded listener.
package com.taurusx.tax.api;

public interface OnTaurusXRewardListener extends OnTaurusXInterstitialListener {
    void onVideoStart();

    void onVideoCompleted();

    void onRewarded(TaurusXRewardedAds.RewardItem rewardItem);

    void onRewardFailed();
}
