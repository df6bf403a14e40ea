// Stand-in for the TaurusX SDK: what its interstitial and rewarded ads share. Loads fill only when the
// system property "ads.fill" is "true" (a setting the host or a test picks); the price is the system
// property "ads.trx.price" (default 1.0); no network.
package com.taurusx.tax.api;

import android.os.Handler;
import android.os.Looper;

public abstract class TaurusXAd {
    protected String adUnitId;
    private boolean ready;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setMute(boolean mute) {
    }

    public boolean isReady() {
        return ready;
    }

    public double getPrice() {
        return Double.parseDouble(System.getProperty("ads.trx.price", "1.0"));
    }

    protected void load(OnTaurusXInterstitialListener listener) {
        boolean filled = Boolean.getBoolean("ads.fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = filled;
            if (filled) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new TaurusXAdError(3, "no fill"));
            }
        });
    }

    /** Consumes the loaded ad, or answers a show failure when nothing is loaded. */
    protected boolean take(OnTaurusXInterstitialListener listener) {
        if (!ready) {
            listener.onAdShowFailed(new TaurusXAdError(4, "not ready"));
            return false;
        }
        ready = false;
        return true;
    }
}
