// Stand-in for the AdSurge SDK interstitial (see AdSurgeAd for how loads answer).
package com.adsurge.adn.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.adsurge.adn.ads.AdConfig;
import com.adsurge.adn.ads.AdSurgeAd;
import com.adsurge.adn.ads.AdSurgeAdError;

public class InterstitialAd extends AdSurgeAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdConfig config, InterstitialAdListener listener) {
        this.listener = listener;
        answer(() -> listener.onAdLoaded(this), () -> listener.onAdFailed(new AdSurgeAdError(3, "no fill")));
    }

    public void showAd(Activity activity) {
        if (listener != null && take()) {
            listener.onAdImpression(this);
            listener.onAdDismissed(this);
        }
    }
}
