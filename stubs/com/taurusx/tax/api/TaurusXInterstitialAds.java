// Stand-in for the TaurusX SDK interstitial (see TaurusXAd for how loads answer).
package com.taurusx.tax.api;

import android.content.Context;

public class TaurusXInterstitialAds extends TaurusXAd {
    private OnTaurusXInterstitialListener listener;

    public TaurusXInterstitialAds(Context context) {
    }

    public void setListener(OnTaurusXInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        load(listener);
    }

    public void show() {
        if (take(listener)) {
            listener.onAdShown();
            listener.onAdClosed();
        }
    }
}
