package adapters;

import ads.CachedAdImpl;
import com.zalvaza.supergravitate.CachedAd;

import bidding.BidCache;
import util.AdPriceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collects every loaded ad under key in BidCache, keeping each list sorted by AdPriceComparator.
 * Load errors are ignored.
 */
public final class BidListRegistrar implements CachedAd.LoadCallback {
    public final long key;

    public BidListRegistrar(long key) {
        this.key = key;
    }

    public final void onError(int i, String str) {
    }

    public final void onAdLoaded(CachedAdImpl ad) {
        ConcurrentHashMap concurrentHashMap = BidCache.adsByKey;
        if (concurrentHashMap.containsKey(Long.valueOf(this.key))) {
            ((List) concurrentHashMap.get(Long.valueOf(this.key))).add(ad);
            // The whole list is re-sorted on every add, so readers always see price order.
            Collections.sort((List) concurrentHashMap.get(Long.valueOf(this.key)), new AdPriceComparator());
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(ad);
        concurrentHashMap.put(Long.valueOf(this.key), arrayList);
    }
}
