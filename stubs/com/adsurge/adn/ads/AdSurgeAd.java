// Stand-in for the AdSurge SDK: what its ads share. Loads fill only when the system property
// "ads.fill" is "true" (a setting the host or a test picks); the revenue per impression is the system
// property "ads.sur.revenue" (default 0.001); no network.
package com.adsurge.adn.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdSurgeAd {
    private final String adUnitId;
    private boolean ready;

    protected AdSurgeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getRevenue() {
        return Double.parseDouble(System.getProperty("ads.sur.revenue", "0.001"));
    }

    protected void answer(Runnable fill, Runnable noFill) {
        boolean filled = Boolean.getBoolean("ads.fill");
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = filled;
            (filled ? fill : noFill).run();
        });
    }

    protected boolean take() {
        boolean was = ready;
        ready = false;
        return was;
    }
}
