// Stand-in for the AdSurge SDK rewarded ad (see AdSurgeAd for how loads answer).
package com.adsurge.adn.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.adsurge.adn.ads.AdConfig;
import com.adsurge.adn.ads.AdSurgeAd;
import com.adsurge.adn.ads.AdSurgeAdError;

public class RewardedAd extends AdSurgeAd {
    private RewardedAdListener listener;

    public RewardedAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdConfig config, RewardedAdListener listener) {
        this.listener = listener;
        answer(() -> listener.onAdLoaded(this), () -> listener.onAdFailed(new AdSurgeAdError(3, "no fill")));
    }

    public void showAd(Activity activity) {
        if (listener != null && take()) {
            listener.onAdImpression(this);
            listener.onUserEarnedReward(this, new RewardItem());
            listener.onAdDismissed(this);
        }
    }
}
