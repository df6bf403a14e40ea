/*
 * Receives a finished ad load for one request and files the ad under that request's placement id
 * in the shared queued-ads map, keeping each placement's list sorted by AdComparator. Load errors
 * are ignored.
 */
package core;

import manager.AdCache;

import model.AdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskCallback implements com.zalvaza.sdk.AdUnit.LoadListener {
    public final AdRequest request;

    public TaskCallback(AdRequest adRequest) {
        request = adRequest;
    }

    @Override
    public final void onLoaded(com.zalvaza.sdk.AdUnit ad) {
        try {
            ConcurrentHashMap<Long, List<com.zalvaza.sdk.AdUnit>> map = AdCache.queuedAds;
            if (map.containsKey(request.placementId)) {
                map.get(request.placementId).add(ad);
                Collections.sort(map.get(request.placementId), new AdComparator());
            } else {
                // The first ad for a placement starts a fresh one-element list. Any exception from
                // the map or the sort is swallowed, so the ad is then simply not queued.
                List<com.zalvaza.sdk.AdUnit> adsList = new ArrayList<>();
                adsList.add(ad);
                map.put(request.placementId, adsList);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onError(int statusCode, String data) {
    }
}
