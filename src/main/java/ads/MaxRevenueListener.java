package ads;

import analytics.AdStats;
import model.AdInfo;
import model.AdRequest;
import model.LoadedAd;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.zalvaza.supergravitate.listener.InteractionListener;

public final class MaxRevenueListener implements MaxAdRevenueListener {
    public final LoadedAd adHolder;
    public final AdRequest request;

    public MaxRevenueListener(LoadedAd loadedAd, AdRequest adRequest) {
        this.adHolder = loadedAd;
        this.request = adRequest;
    }

    /**
     * The revenue-paid callback serves as the show signal: each call notifies onAdShow and reports
     * an impression.
     */
    public final void onAdRevenuePaid(MaxAd maxAd) {
        AdInfo adInfo = this.adHolder.adInfo;
        boolean debug = LogConfig.debug;
        InteractionListener listener = this.adHolder.interactionListener;
        if (listener != null) {
            listener.onAdShow();
        }
        AdStats.reportImpression(this.adHolder.adInfo);
        long slotId = this.request.slotId;
        String placementId = this.request.placementId;
    }
}
