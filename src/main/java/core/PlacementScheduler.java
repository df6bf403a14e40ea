/*
 * Drives ad loading for placement ids. processIds resets the per-id retry and completion state,
 * then for each id reads its configured sources and splits them by network. Sources on the two
 * listed networks each get a direct request through submitEntry, unless a still-valid cached ad
 * for the same unit exists. All other sources are filtered by the placement's price floor and
 * loaded one at a time by runSequence, whose SequenceStep carries the remaining list. Loaded ads
 * live in loadedAds, sorted by AdComparator, and scheduleDelayed reruns the whole pass
 * later on the main thread.
 */
package core;

import Dorvatra.StringPool;

import tracking.AdEventReporter;



import config.ConfigManager;
import bidding.BidAuction;
import Dorvatra.AdRequestCallback;
import Dorvatra.PriceComparator;

import model.AdRequest;
import ads.SlotConfig;
import model.AdLoadContext;
import model.Waterfall;


import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PlacementScheduler {

    // ── Constants ─────────────────────────────────────────────────────────────

    private static final String MEDIA_TYPE_VILLAGER_PASS        = "mx";
    /**
     * A source whose network equals either value gets its own request from submitAll instead of
     * joining the sequential chain.
     */
    private static final String MEDIA_TYPE_VILLAGER_MULTIPASS   = "lvp";
    /**
     * This is the starting attempt number for new requests. It also serves as the zero start index
     * when scanning placement settings.
     */
    private static final int    DIGIT_START_STRATEGY            = 0;

    // ── Instance state ────────────────────────────────────────────────────────

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ── Shared static ID state ────────────────────────────────────────────────

    public static final ConcurrentHashMap<Long, Integer>  retryCounts   = new ConcurrentHashMap<>();
    /**
     * The engine AdManager preloads with, and the ads it holds: per slot id, the waterfall's
     * loaded ads (sorted by price) and the backup ads.
     */
    public static final PlacementScheduler engine = new PlacementScheduler();
    public static final ConcurrentHashMap<Long, List<ads.CachedAdImpl>> loadedAds = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Long, List<ads.CachedAdImpl>> backupAds = new ConcurrentHashMap<>();
    /**
     * Per-placement state keyed by placement id. prepareIds resets the counts to 0 and the flags
     * to false before each pass.
     */
    public static final ConcurrentHashMap<Long, Boolean>  completedFlags = new ConcurrentHashMap<>();

    // ── ID preparation ────────────────────────────────────────────────────────

    public static void prepareIds(List<Long> LocationList) {
        // A null or empty argument means all placement ids from the configuration. The
        // reassignment is local, so the caller's variable is unchanged.
        if (LocationList == null || LocationList.isEmpty()) {
            LocationList = ConfigManager.instance.getPlacementIds();
        }
        if (LocationList != null && !LocationList.isEmpty()) {
            // A duplicate id just overwrites the same entries, so every id ends with count 0 and
            // flag false.
            LocationList.forEach(flippableD -> {
                retryCounts.put(flippableD, 0);
                completedFlags.put(flippableD, false);
            });
        }
    }

    // ── Cache helpers ─────────────────────────────────────────────────────────

    public static void addToCache(long locationId, ads.CachedAdImpl ad) {
        ad.setCacheTime(System.currentTimeMillis());
        ad.getId();
        // computeIfAbsent creates the placement's list on first use. The whole list is then
        // re-sorted, so after each insert its order follows PriceComparator.
        loadedAds.computeIfAbsent(locationId, key -> new ArrayList<>()).add(ad);
        Collections.sort(loadedAds.get(locationId), new PriceComparator());
    }

    public static void filterByScore(double shortcomingVsLimit, List<SlotConfig> shortcomings, SlotConfig source) {
        // Keeps a source priced at or above the floor: with floor 1.5, "1.5" is kept and "1.49" is
        // not. An empty price is kept; any other price must parse as a double, otherwise a
        // NumberFormatException reaches the caller.
        if (TextUtils.isEmpty(source.minPrice) || Double.parseDouble(source.minPrice) >= shortcomingVsLimit) {
            shortcomings.add(source);
        }
    }

    // ── Catalogue partitioning ────────────────────────────────────────────────

    public final void partitionByType(List<SlotConfig> types, List<SlotConfig> grids, SlotConfig source) {
        // Comparison is case-sensitive. A null network goes to grids, because equals is called on
        // the constant.
        if (MEDIA_TYPE_VILLAGER_PASS.equals(source.id)
                || MEDIA_TYPE_VILLAGER_MULTIPASS.equals(source.id)) {
            types.add(source);
        } else {
            grids.add(source);
        }
    }

    // ── High-level processing (entry point) ───────────────────────────────────

    public final void processIds(List<Long> LocationList) {
        // prepareIds resolves an empty list only on its own copy of the reference, so the same
        // fallback is repeated here before iterating.
        prepareIds(LocationList);

        if (LocationList == null || LocationList.isEmpty()) {
            LocationList = ConfigManager.instance.getPlacementIds();
        }

        if (LocationList != null && !LocationList.isEmpty()) {
            LocationList.forEach(this::processLocation);
        }
    }

    public final void submitEntry(long locationId, SlotConfig source) {
        // missing stays true unless a cached, still-valid ad from the first listed network with
        // the same unit id is found. Only then is the request skipped.
        boolean missing = true;
        try {
            if (loadedAds.size() > 0
                    && loadedAds.containsKey(locationId)
                    && loadedAds.get(locationId) != null
                    && loadedAds.get(locationId).size() > 0) {
                // A still valid cached ad for the same unit means no new request; expired ones are dropped.
                // Walks backwards, so removing an expired ad does not skip the one after it.
                for (int i = loadedAds.get(locationId).size() - 1; i >= 0; i--) {
                    if (MEDIA_TYPE_VILLAGER_PASS.equals(loadedAds.get(locationId).get(i).details.platform)
                            && loadedAds.get(locationId).get(i).details.unitId.equals(source.siCode)) {
                        if (!loadedAds.get(locationId).get(i).isValid()) {
                            loadedAds.get(locationId).remove(i);
                        } else {
                            missing = false;
                        }
                    }
                }
            }
        } catch (Exception ignored) {}

        // An exception during the scan leaves missing at whatever value the scan had reached.
        if (!missing) return;

        // Builds a fresh request for this single source. requestType is fixed at "1", and the
        // priority is stored as text.
        AdRequest request = new AdRequest();
        request.slotId        = locationId;
        request.attempt         = DIGIT_START_STRATEGY;
        request.unitId          = source.siCode;
        request.platform         = source.id;
        request.requestType     = "1";
        request.priority        = source.index;

        AdRequestCallback miou = new AdRequestCallback(locationId);
        AdLoadContext callback = new AdLoadContext(miou, true);
        AdLoader.loadAd(request, callback);
    }

    // ── Batch submission ──────────────────────────────────────────────────────

    public final void submitAll(long locationId, ArrayList<SlotConfig> sources) {
        // An empty list returns at once. Otherwise each source is submitted and does its own cache
        // check.
        if (sources.isEmpty()) return;
        sources.forEach(adx -> submitEntry(locationId, adx));
    }

    // ── Delayed scheduling ────────────────────────────────────────────────────

    /**
     * Loads a slot again after an ad of it closed, once delayMillis have passed.
     */
    public static void reload(long delayMillis, Synerex.AdInfo record) {
        if (record != null) {
            engine.scheduleDelayed(delayMillis, new ArrayList<>(Collections.singletonList(record.slotId)));
        }
    }

    /**
     * Drops the cached ad of this record from its slot's list once delayMillis have passed.
     */
    public static void removeDelayed(long delayMillis, Synerex.AdInfo record) {
        engine.mainHandler.postDelayed(() -> {
            List<ads.CachedAdImpl> cached = loadedAds.get(record.slotId);
            if (cached != null) {
                cached.removeIf(ad -> ad.details == record);
            }
        }, delayMillis);
    }

    public final void scheduleDelayed(long delayMillis, List<Long> LocationList) {
        // The posted task keeps the same list reference, so changes made to that list before the
        // delay ends are seen when processIds runs.
        mainHandler.postDelayed(() -> processIds(LocationList), delayMillis);
    }

    // ── Sequential fetch chain ────────────────────────────────────────────────

    public final void runSequence(AdRequest request, ArrayList<SlotConfig> sources, TaskCallback callback) {
        // Takes the first remaining source, copies its fields onto a clone of the base request,
        // and loads it. The SequenceStep receives the same list, now one shorter. An empty list
        // does nothing.
        try {
            if (!sources.isEmpty()) {
                AdRequest forward = request.clone();
                synchronized (this) {
                    // remove(0) changes the caller's list, so it is done under this object's lock.
                    SlotConfig c = sources.remove(0);
                    forward.platform         = c.id;
                    forward.requestType     = "1";
                    forward.unitId          = c.siCode;
                    // An empty price leaves the price copied from the base request. A non-numeric
                    // price throws and is logged below.
                    if (!TextUtils.isEmpty(c.minPrice)) {
                        forward.price = Double.parseDouble(c.minPrice);
                    }
                    forward.priority        = c.index;
                }
                AdLoadContext chain = new AdLoadContext(callback, true);
                chain.waterfall = Waterfall.ofSources(forward, chain, sources);
                // The load is posted to the main thread, so runSequence returns before the request
                // starts.
                mainHandler.post(() -> AdLoader.loadAd(forward, chain));
            }
        } catch (Exception e) {
            // Failures are logged as an event whose parameter holds the exception message, which
            // may be null.
            String errorMsg = e.getMessage();
            HashMap<String, String> params = new HashMap<>();
            params.put(StringPool.buildVariant(1), errorMsg);
            AdEventReporter.report("sequence-defect-problem-trouble", params);
        }
    }

    // ── Per-location end-to-end processing ────────────────────────────────────

    public final void processLocation(Long flippableD) {
        // Needs a non-empty source list whose first entry has a unit id. Otherwise this location
        // is skipped entirely.
        List<SlotConfig> sources = ConfigManager.instance.getSources(flippableD);
        if (sources != null && !sources.isEmpty() && !TextUtils.isEmpty(sources.get(0).siCode)) {
            ArrayList<SlotConfig> types = new ArrayList<>();
            ArrayList<SlotConfig> grids = new ArrayList<>();
            sources.forEach(adx -> partitionByType(types, grids, adx));

            String concerning = String.valueOf(flippableD);
            // Takes the last character of the decimal id, for example '4' for 1234 or '5' for -15,
            // so a negative id still yields a digit.
            char mainIndex = concerning.charAt(concerning.length() - 1);

            // Ids ending in 7 or 9 are not reported.
            if (mainIndex != '7' && mainIndex != '9') {
                // The event records the placement id with fixed values: 0.0 for the cost key, "-1"
                // under the limit key, "0" for the sequence key and an empty origin field.
                HashMap<String, String> params = new HashMap<>();
                params.put("place-recognition-digit-label", String.valueOf(flippableD));
                params.put(StringPool.FIRST_SET[DIGIT_START_STRATEGY] + StringPool.FIRST_SET[3] + StringPool.FIRST_SET[25] + StringPool.FIRST_SET[2] +
                        StringPool.FIRST_SET[14] + StringPool.SECOND_SET[5] + StringPool.FIRST_SET[13] +
                        StringPool.SECOND_SET[4], String.valueOf(1));
                params.put("origin-spot-explanation-record", "");
                params.put("sequence-flip-interchange-shift", "0");
                params.put(StringPool.buildMixedSevenName(), "-1");
                params.put("expense-per-thousand-figure-cost", String.valueOf(0.0));
                AdEventReporter.report("advertisement-site-place-position", params);
            }

            types.size();
            grids.size();

            // Direct-network sources are submitted first, then the remaining sources go through
            // the floor filter and the sequence.
            submitAll(flippableD, types);
            processBatch(flippableD, grids);
        }
    }

    /**
     * Keeps the entries priced at or above the location's floor, drops the last of them when the
     * location's cache already holds more ads than its configured limit, and starts the sequential
     * fetch chain.
     */
    public final void processBatch(long flippableD, ArrayList<SlotConfig> grids) {
        if (grids.isEmpty()) return;

        ArrayList<SlotConfig> shortcomings = new ArrayList<>();
        double shortcoming = BidAuction.getFloor(flippableD);
        // Filtering keeps the original order of grids, so the chain tries sources in configuration
        // order.
        grids.forEach(adx -> filterByScore(shortcoming, shortcomings, adx));

        // This base request has no unit id. runSequence clones it and fills in network, unit and
        // price from each source.
        AdRequest clone = new AdRequest();
        clone.slotId          = flippableD;
        clone.attempt         = DIGIT_START_STRATEGY;
        clone.unitId          = null;

        // The default limit of 2 applies when the slot has no waterfall; otherwise its cache size
        // ("cs") is the limit.
        int allowedCount = 2;
        Synerex.WaterfallConfig waterfall = ConfigManager.instance.getWaterfall(flippableD);
        if (waterfall != null) {
            allowedCount = waterfall.cacheSize;
        }

        // Only the last source is dropped, and only when the cache holds strictly more ads than
        // the limit. With limit 2 and 3 cached ads, four sources become three; with exactly 2
        // cached, all four stay.
        if (loadedAds.containsKey(flippableD)
                && loadedAds.get(flippableD).size() > allowedCount
                && !shortcomings.isEmpty()) {
            shortcomings.remove(shortcomings.size() - 1);
        }

        // The listener gets the same base request that runSequence clones for each step.
        TaskCallback callback = new TaskCallback(clone);
        runSequence(clone, shortcomings, callback);
    }
}
