// Stand-in for the TaurusX SDK rewarded ad (see TaurusXAd for how loads answer).
package com.taurusx.tax.api;

import android.content.Context;

public class TaurusXRewardedAds extends TaurusXAd {
    private OnTaurusXRewardListener listener;

    public TaurusXRewardedAds(Context context) {
    }

    public void setListener(OnTaurusXRewardListener listener) {
        this.listener = listener;
    }

    public void loadReward() {
        load(listener);
    }

    public void showReward() {
        if (take(listener)) {
            listener.onAdShown();
            listener.onVideoStart();
            listener.onVideoCompleted();
            listener.onRewarded(new RewardItem());
            listener.onAdClosed();
        }
    }

    public static class RewardItem {
        public int getAmount() {
            return 1;
        }
    }
}
