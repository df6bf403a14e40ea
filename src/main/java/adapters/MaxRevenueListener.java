/*
 * Turns an AppLovin MAX paid-revenue callback into a show event for one request. The bidding
 * fields of the loaded ad's details are copied onto a fresh AdInfo built from the request's slot
 * and placement, revenue data is filled from the MaxAd, the ad listener is told of the show and
 * the presentation is logged.
 */
package adapters;

import com.zalvaza.supergravitate.CachedAd;

import tracking.AdEventLogger;

import Synerex.AdInfo;


import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class MaxRevenueListener implements MaxAdRevenueListener {
    public final ads.CachedAdImpl loadedAd;
    public final model.AdRequest config;

    public MaxRevenueListener(ads.CachedAdImpl loadedAd, model.AdRequest config) {
        this.loadedAd = loadedAd;
        this.config = config;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        // Every paid ad is appended to the list that AdManager.destroyNativeAds destroys.
        ads.MaxAdManager.pendingRequests.add(ad);
        // Carry the bidding data of the loaded ad over to the revenue record
        boolean bidding = false;
        // Defaults kept when there is no loaded ad or it has no details: not bidding, price 0 and
        // time -1.
        double biddingPrice = 0;
        long biddingTime = -1;
        if (loadedAd != null) {
            AdInfo m = loadedAd.details;
            if (m != null) {
                bidding = m.bidding;
                biddingPrice = m.biddingPrice;
                biddingTime = m.biddingTime;
            }
        }

        // A new record is built from the request, so fillRevenueInfo writes into it and not into
        // the loaded ad's own details.
        AdInfo m = new AdInfo(config.slotId, config.placementId);
        m.platform = config.platform;
        m.bidding = bidding;
        m.biddingPrice = biddingPrice;
        m.biddingTime = biddingTime;
        ads.MaxAdManager.fillRevenueInfo(m, ad);

        if (loadedAd != null) {
            com.zalvaza.supergravitate.CachedAd.Listener l = loadedAd.listener;
            if (l != null) l.onAdShow();
        }

        tracking.AdEventLogger.logPresent(m);

        long loadTime = config.slotId;
        String creativeID = ad.getCreativeId();
    }
}
