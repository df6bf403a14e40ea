package ads;

import com.zalvaza.supergravitate.CachedAd;

import Synerex.AdInfo;
import tracking.AdEventLogger;

import model.AdRequest;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.zalvaza.supergravitate.CachedAd.Listener;

public final class MaxRevenueListener implements MaxAdRevenueListener {
    public final CachedAdImpl adHolder;
    public final AdRequest request;

    public MaxRevenueListener(CachedAdImpl loadedAd, AdRequest adRequest) {
        this.adHolder = loadedAd;
        this.request = adRequest;
    }

    /**
     * The revenue-paid callback serves as the show signal: each call notifies onAdShow and reports
     * an impression.
     */
    public final void onAdRevenuePaid(MaxAd maxAd) {
        AdInfo adInfo = this.adHolder.details;
        boolean debug = ads.Flags.enabled;
        CachedAd.Listener listener = this.adHolder.listener;
        if (listener != null) {
            listener.onAdShow();
        }
        AdEventLogger.logPresent(this.adHolder.details);
        long slotId = this.request.slotId;
        String placementId = this.request.placementId;
    }
}
