/*
 * Receives a finished ad load for one request and files the ad under that request's placement id
 * in the shared queued-ads map, keeping each placement's list sorted by AdComparator. Load errors
 * are ignored.
 */
package core;

import com.zalvaza.supergravitate.CachedAd;

import Dorvatra.PriceComparator;

import model.AdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskCallback implements CachedAd.LoadCallback {
    public final AdRequest request;

    public TaskCallback(AdRequest adRequest) {
        request = adRequest;
    }

    @Override
    public final void onLoaded(ads.CachedAdImpl ad) {
        try {
            ConcurrentHashMap<Long, List<ads.CachedAdImpl>> map = PlacementScheduler.backupAds;
            if (map.containsKey(request.slotId)) {
                map.get(request.slotId).add(ad);
                Collections.sort(map.get(request.slotId), new PriceComparator());
            } else {
                // The first ad for a placement starts a fresh one-element list. Any exception from
                // the map or the sort is swallowed, so the ad is then simply not queued.
                List<ads.CachedAdImpl> adsList = new ArrayList<>();
                adsList.add(ad);
                map.put(request.slotId, adsList);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onError(int statusCode, String data) {
    }
}
