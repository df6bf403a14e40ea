/*
 * Receives the load result for one bid request. Both outcomes finish the request's report, and
 * only a successful load stores the ad under the request's slot id and marks the slot's preload
 * pass completed.
 */
package Dorvatra;

import ads.CachedAdImpl;
import com.zalvaza.supergravitate.CachedAd;
import tracking.AdEventLogger;


import model.AdRequest;



public final class BidCallback implements CachedAd.LoadCallback {
    public final AdRequest request;

    public BidCallback(AdRequest request) {
        this.request = request;
    }

    @Override
    public final void onError(int code, String msg) {
        AdEventLogger.reportPending(this.request);
    }

    @Override
    public final void onLoaded(CachedAdImpl loaded) {
        AdEventLogger.reportPending(this.request);
        core.PlacementScheduler.addToCache(this.request.slotId, loaded);
        core.PlacementScheduler.completedFlags.put(this.request.slotId, true);
    }
}
