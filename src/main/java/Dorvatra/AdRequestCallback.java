/*
 * Receives the load result of an ad requested for one slot id: a successful load stores the ad
 * under that id and then marks the slot's preload pass completed, while errors are ignored.
 */
package Dorvatra;

import ads.CachedAdImpl;
import com.zalvaza.supergravitate.CachedAd;


import core.PlacementScheduler;

public final class AdRequestCallback implements CachedAd.LoadCallback {
    public final long id;

    public AdRequestCallback(long id) {
        this.id = id;
    }

    @Override
    public final void onError(int code, String msg) {
    }

    @Override
    public final void onLoaded(CachedAdImpl loaded) {
        PlacementScheduler.addToCache(this.id, loaded);
        PlacementScheduler.completedFlags.put(this.id, true);
    }
}
