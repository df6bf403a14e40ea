/*
 * Keeps a per-format cache of preloaded GAM ads and fills it on background threads. The
 * constructor keeps only formats that have units and sorts those units by descending priority.
 * scheduleLoad hands a LoadTask to the TaskScheduler, which allows one pending task per format;
 * the task tries units in order, waits on a latch for each load result, caches the first loaded ad
 * and destroys failures. acquireAd reserves a cached ad for a NetworkAdUnit, and releaseAd either
 * unreserves it or destroys it and schedules a reload. adsLock guards loadedAds and reservedLock
 * guards reservedAds; when both are needed, adsLock is taken first.
 */
package gam;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import Calsano.AdUnitConfig;
import errors.AdError;
import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import wrapper.VersionWrapper;

public class GamLoader {
    
    /**
     * Pause between unit attempts inside one LoadTask after a failed load; scheduleLoad passes it
     * to each task.
     */
    public final static int REST_AD_LOAD_MS = 500;
    public static final int MAX_RETRIES = 2;
    
    // ********************************************************************************* //
    // *************************** AD Load Task Scheduler ****************************** //
    // ********************************************************************************* //
    
    public static class TaskScheduler {
        
        // ========================== Constants ==========================
        
        public static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
        /**
         * Pool size is processors minus one, clamped to 2..4: with 8 processors min(7, 4) gives 4;
         * with 2 processors min(1, 4) gives 1, raised to 2.
         */
        public static final int POOL_SIZE = Math.max(2, Math.min(AVAILABLE_PROCESSORS - 1, 4));
        
        // ========================== Internal Fields ==========================
        
        @NonNull
        public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(POOL_SIZE);
        
        // Pending load tasks by ad format, keyed by task id
        @NonNull
        public final Map<AdsFormat, Map<String, Future<?>>> tasksByFormat = new EnumMap<>(AdsFormat.class);
        /**
         * Guards tasksByFormat for both schedule and removeTask.
         */
        @NonNull
        public final Object lock = new Object();
        
        // ========================== Public Functions ==========================
        
        public final void schedule(@NonNull final AdsFormat adsFormat, @NonNull final LoadTask loadTask) {
            // Any failure, including a rejected submission, is swallowed, so the caller gets no
            // signal and scheduleLoad still returns true.
            try {
                synchronized (lock) {
                    
                    Map<String, Future<?>> taskMap = tasksByFormat.get(adsFormat);
                    
                    // A non-empty map means a task for this format is queued or running, so this
                    // request is dropped rather than queued behind it.
                    if (taskMap != null && !taskMap.isEmpty()) {
                        // Already scheduled
                        return;
                    }
                    
                    final TaskScheduler scheduler = this;
                    
                    // Submitting and recording the future both happen under lock, and removeTask
                    // needs the same lock, so the task cannot remove its entry before it has been
                    // put.
                    Future<?> future = executor.submit(() -> {
                        loadTask.run();
                        scheduler.removeTask(adsFormat, LoadTask.getTaskId(loadTask));
                    });
                    
                    if (taskMap == null) {
                        taskMap = new HashMap<>();
                        tasksByFormat.put(adsFormat, taskMap);
                    }
                    taskMap.put(LoadTask.getTaskId(loadTask), future);
                }
            } catch (Throwable ignored) {
            }
        }
        
        // ========================== Internal Functions ==========================
        
        public final void removeTask(@NonNull AdsFormat adsFormat, @NonNull String taskId) {
            // No-op when the format was never scheduled or the id is already gone.
            synchronized (lock) {
                Map<String, Future<?>> taskMap = tasksByFormat.get(adsFormat);
                if (taskMap == null) {
                    return;
                }
                taskMap.remove(taskId);
            }
        }
        
    }
    
    // *********************************************************************************************** //
    // *************************************** AD Load Task ****************************************** //
    // *********************************************************************************************** //
    
    public static class LoadTask implements Runnable {
        
        /**
         * Random per task; used as the key of this task's future in the scheduler's per-format
         * map.
         */
        @NonNull
        public final String taskId = UUID.randomUUID().toString();
        
        @NonNull
        public final GamLoader gamLoader;
        @NonNull
        public final AdUnitConfig gamTypeConfig;
        public final int restAdLoadMs;
        
        public LoadTask(
                @NonNull GamLoader gamLoader,
                @NonNull AdUnitConfig gamTypeConfig,
                int restAdLoadMs
        ) {
            this.gamLoader = gamLoader;
            this.gamTypeConfig = gamTypeConfig;
            this.restAdLoadMs = restAdLoadMs;
        }
        
        // ========================== Public Functions ==========================
        
        public static String getTaskId(LoadTask loadTask) {
            return loadTask.taskId;
        }
        
        @Override
        public void run() {
            // The catch also covers InterruptedException from the sleep between attempts, which
            // ends the task silently.
            try {
                // Iterates a copy of the units in the order getUnits returns them; the constructor
                // sorted that list by descending priority.
                List<GamUnitData> adUnitDataList = new ArrayList<>(gamTypeConfig.getUnits());
                
                for (final GamUnitData gamUnitData : adUnitDataList) {
                    
                    // Try to Load Ad
                    InternalGamAd gamAd = gamLoader.getVersionWrapper().createAd(
                            gamLoader,
                            gamTypeConfig.getFormat(),
                            gamUnitData
                    );
                    // A unit the wrapper cannot build is skipped without the rest pause.
                    if (gamAd == null) {
                        continue;
                    }
                    
                    // The first successful load ends the task, so each run adds at most one ad to
                    // the cache.
                    if (tryLoad(gamAd)) {
                        // Success load AD
                        return;
                    }
                    
                    // Rest before next load
                    Thread.sleep(restAdLoadMs);
                }
                
            } catch (Throwable ignored) {
            }
        }
        
        // ========================== Internal Functions ==========================
        
        public final boolean tryLoad(@NonNull InternalGamAd gamAd) {
            // await has no timeout: the worker thread stays blocked until the LatchCallback
            // reports success or failure.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            try {
                LatchCallback callback = new LatchCallback(countDownLatch);
                gamAd.load(gamLoader.context, callback);
                countDownLatch.await();
            } catch (Throwable ignored) {
                // If load or await throws, the latch is released and the result still comes from
                // the ad's own isLoaded state.
                countDownLatch.countDown();
            }
            // Success is judged by isLoaded, not by which callback fired; a loaded ad is cached,
            // anything else is destroyed and dropped from both caches.
            if (gamAd.isLoaded()) {
                // AD is loaded
                gamLoader.cacheLoadedAd(gamAd);
                return true;
            }
            gamLoader.destroyAd(gamAd);
            return false;
        }
        
        // ========================== LatchCallback ==========================
        
        public static class LatchCallback implements GamAdLoadListener {
            
            @NonNull
            public final CountDownLatch latch;
            
            public LatchCallback(@NonNull CountDownLatch latch) {
                this.latch = latch;
            }
            
            // ==================== GamAdLoadListener ====================
            
            @Override
            public void onAdLoaded(@NonNull InternalGamAd gamAd) {
                // Success and failure both only release the latch; tryLoad then reads the outcome
                // from the ad.
                latch.countDown();
            }
            
            @Override
            public void onAdLoadFailed(@NonNull InternalGamAd gamAd, @NonNull AdError bmError) {
                latch.countDown();
            }
            
        }
        
    }
    
    // ********************************************************************************* //
    // ****************************** Internal Variables ******************************* //
    // ********************************************************************************* //
    
    @NonNull
    public final TaskScheduler taskScheduler = new TaskScheduler();
    
    /**
     * Only stored and returned by getExpirationTimeMs in this class.
     */
    public final long expirationTimeMs;
    @NonNull
    public final String networkName;
    @NonNull
    public final Context context;
    @NonNull
    public final Common.Logger logger;
    @NonNull
    public final Map<AdsFormat, AdUnitConfig> configsByFormat;
    @NonNull
    public final VersionWrapper versionWrapper;
    @Nullable
    public final String requestAgent;
    
    /**
     * Guarded by adsLock; cacheLoadedAd keeps it free of duplicates and sorted by descending
     * priority. Reserved ads stay in this list.
     */
    @NonNull
    @VisibleForTesting
    public final List<InternalGamAd> loadedAds;
    /**
     * Guarded by reservedLock. As a WeakHashMap, an entry disappears once its NetworkAdUnit key is
     * no longer strongly reachable, which ends that reservation.
     */
    @NonNull
    @VisibleForTesting
    public final Map<NetworkAdUnit, InternalGamAd> reservedAds;

    /**
     * Taken before reservedLock wherever both are held (findLoadedAd, removeFromCaches,
     * acquireAd).
     */
    @NonNull
    public final Object adsLock;
    @NonNull
    public final Object reservedLock;
    
    // ********************************************************************************* //
    // ******************************** Life Cycle ************************************* //
    // ********************************************************************************* //
    
    
    public GamLoader(
            @NonNull Context context,
            @NonNull VersionWrapper versionWrapper,
            @NonNull String networkName,
            @NonNull Map<AdsFormat, AdUnitConfig> configByAdType,
            @Nullable String requestAgent,
            long expirationTimeMs
    ) {
        this.logger = new Common.Logger(networkName + "Loader");
        this.context = context;
        this.versionWrapper = versionWrapper;
        this.networkName = networkName;
        // A new map holding only formats with at least one unit, so scheduleLoad returns false for
        // any other format.
        this.configsByFormat = new HashMap<>();
        this.requestAgent = requestAgent;
        this.expirationTimeMs = expirationTimeMs;
        this.loadedAds = new ArrayList<>();
        this.reservedAds = new WeakHashMap<>();
        this.adsLock = new Object();
        this.reservedLock = new Object();
        
        for (AdsFormat adsFormat : AdsFormat.values()) {
            AdUnitConfig gamTypeConfig = configByAdType.get(adsFormat);
            if (gamTypeConfig == null || gamTypeConfig.getUnits().isEmpty()) {
                // No AD Units for the format
                continue;
            }
            // Sorts the list returned by the caller's config in place, which fixes the order
            // LoadTask later tries units in.
            sortByPriority(gamTypeConfig.getUnits());
            // Keyed by the config's own format, not by the loop's lookup key.
            configsByFormat.put(gamTypeConfig.getFormat(), gamTypeConfig);
        }
    }
    
    // ********************************************************************************* //
    // ********************************* Properties ************************************ //
    // ********************************************************************************* //
    
    @NonNull
    public String getNetworkName() {
        return networkName;
    }
    
    @NonNull
    public VersionWrapper getVersionWrapper() {
        return versionWrapper;
    }
    
    @Nullable
    public String getRequestAgent() {
        return requestAgent;
    }
    
    public long getExpirationTimeMs() {
        return expirationTimeMs;
    }
    
    // ********************************************************************************* //
    // *********************************** Loading ************************************* //
    // ********************************************************************************* //
    
    public boolean scheduleLoad(@NonNull AdsFormat adsFormat) {
        // Returns false for an unconfigured format or a full cache: with cache size 2 and two
        // loaded ads of this format, nothing is scheduled. True only means a task was offered; the
        // scheduler may drop it.
        AdUnitConfig gamTypeConfig = configsByFormat.get(adsFormat);
        if (gamTypeConfig == null) {
            return false;
        }
        // Reserved ads are still in loadedAds, so they count toward the cache size.
        if (countAdsOfType(gamTypeConfig) >= gamTypeConfig.getCacheSize()) {
            return false;
        }
        taskScheduler.schedule(adsFormat, new LoadTask(
                this,
                gamTypeConfig,
                REST_AD_LOAD_MS
        ));
        return true;
    }
    
    @Nullable
    public GamUnitData acquireAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull String adUnitId) {
        // Finding and reserving under adsLock makes them one step, so two callers cannot both
        // reserve the same free ad. The caller gets unit data; the ad itself is reached later via
        // getReservedAd.
        synchronized (adsLock) {
            InternalGamAd gamAd = findLoadedAd(adUnitId);
            if (gamAd == null) {
                return null;
            }
            this.reserveAd(networkAdUnit, gamAd);
            return gamAd.getUnitData();
        }
    }
    
    /**
     * When not destroyed, the ad stays in loadedAds and becomes available to findLoadedAd again;
     * a destroyed ad leaves the cache, and its format is loaded again.
     */
    public void releaseAd(@NonNull InternalGamAd gamAd, boolean shouldDestroy) {
        if (shouldDestroy) {
            // Release, then drop from both caches, then refill: removal lowers countAdsOfType, so
            // the reload is not refused as over cache size.
            gamAd.release();
            removeFromCaches(gamAd);
            scheduleLoad(gamAd.getAdsFormat());
        } else {
            unreserveAd(gamAd);
        }
    }
    
    /**
     * Drops the ad from both caches without releasing, destroying or reloading it.
     */
    public void removeAd(@NonNull InternalGamAd gamAd) {
        removeFromCaches(gamAd);
    }
    
    public void scheduleAllFormats() {
        // Unconfigured or full formats are skipped, as scheduleLoad returns false for them.
        for (AdsFormat format : AdsFormat.values()) {
            scheduleLoad(format);
        }
    }
    
    // ********************************************************************************* //
    // ******************************* Internal Actions ******************************** //
    // ********************************************************************************* //
    
    public final void sortByPriority(@NonNull List<GamUnitData> unitDataList) {
        // Negated comparison gives descending order: priorities 2.0, 5.0, 1.0 become 5.0, 2.0,
        // 1.0; Collections.sort is stable, so equal priorities keep their order.
        Collections.sort(unitDataList, (o1, o2) -> -Float.compare(o1.getPriority(), o2.getPriority()));
    }
    
    public final int countAdsOfType(@NonNull AdUnitConfig gamTypeConfig) {
        int existingNumberOfAds = 0;
        synchronized (adsLock) {
            for (InternalGamAd gamAd : loadedAds) {
                if (gamAd.getAdsFormat() == gamTypeConfig.getFormat()) {
                    existingNumberOfAds++;
                }
            }
        }
        return existingNumberOfAds;
    }

    @VisibleForTesting
    public void cacheLoadedAd(@NonNull InternalGamAd gamAd) {
        synchronized (adsLock) {
            // The contains check stops the same ad being cached twice; re-sorting keeps
            // findLoadedAd returning the highest-priority match first.
            if (!loadedAds.contains(gamAd)) {
                loadedAds.add(gamAd);
                Collections.sort(loadedAds, (o1, o2) -> -Float.compare(o1.getPriority(), o2.getPriority()));
            }
        }
    }
    
    @VisibleForTesting
    public boolean isReserved(@NonNull InternalGamAd gamAd) {
        synchronized (reservedLock) {
            // Linear scan of the map values.
            return reservedAds.containsValue(gamAd);
        }
    }
    
    @Nullable
    @VisibleForTesting
    public InternalGamAd findLoadedAd(@NonNull String priceFloorKey) {
        // Returns the first unreserved ad, in priority order, whose unit id equals the argument;
        // reservedLock is taken inside adsLock via isReserved.
        synchronized (adsLock) {
            for (InternalGamAd gamAd : loadedAds) {
                if (gamAd.getAdUnitId().equals(priceFloorKey) && !isReserved(gamAd)) {
                    return gamAd;
                }
            }
        }
        return null;
    }

    public void reserveAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull InternalGamAd gamAd) {
        synchronized (reservedLock) {
            LogUtils.Lazy.log(logger, () -> String.format("reserveGAMAd (networkAdUnitId - %s, %s)", networkAdUnit.getId(), gamAd));
            // Replaces any ad already reserved for this NetworkAdUnit; that earlier ad becomes
            // free unless another key still maps to it.
            reservedAds.put(networkAdUnit, gamAd);
        }
    }
    
    public void unreserveNetworkAdUnit(@NonNull NetworkAdUnit networkAdUnit) {
        synchronized (reservedLock) {
            LogUtils.Lazy.log(logger, () -> String.format("unReserveGAMAd (networkAdUnitId - %s)", networkAdUnit.getId()));
            reservedAds.remove(networkAdUnit);
        }
    }

    @Nullable
    public InternalGamAd getReservedAd(@NonNull NetworkAdUnit networkAdUnit) {
        synchronized (reservedLock) {
            // Null when nothing is reserved for this unit or its weak entry has been cleared.
            return reservedAds.get(networkAdUnit);
        }
    }

    @VisibleForTesting
    public void unreserveAd(@NonNull InternalGamAd gamAd) {
        synchronized (reservedLock) {
            // Keys are collected first and removed afterwards, because removing from reservedAds
            // while iterating its entrySet would throw ConcurrentModificationException; every key
            // mapping to this ad is released. unreserveNetworkAdUnit re-enters reservedLock, which
            // Java monitors allow.
            List<NetworkAdUnit> adUnitList = new ArrayList<>();
            for (Map.Entry<NetworkAdUnit, InternalGamAd> entry : reservedAds.entrySet()) {
                if (entry.getValue().equals(gamAd)) {
                    adUnitList.add(entry.getKey());
                }
            }
            for (NetworkAdUnit networkAdUnit : adUnitList) {
                unreserveNetworkAdUnit(networkAdUnit);
            }
        }
    }
    
    public final void removeFromCaches(@NonNull InternalGamAd gamAd) {
        synchronized (adsLock) {
            if (loadedAds.remove(gamAd)) {
                LogUtils.Lazy.log(logger, () -> String.format("removeFromCaches (%s)", gamAd));
            }
            // Reservations are cleared even if the ad was not in loadedAds.
            unreserveAd(gamAd);
        }
    }
    
    public final void destroyAd(@NonNull InternalGamAd gamAd) {
        // A failing destroy is ignored so the ad is still removed from both caches.
        try {
            gamAd.destroy();
        } catch (Throwable ignore) {
            ;
        }
        removeFromCaches(gamAd);
    }
    
    @VisibleForTesting
    public void clearCaches() {
        // Clearing configsByFormat also makes every later scheduleLoad return false.
        configsByFormat.clear();
        loadedAds.clear();
        reservedAds.clear();
    }
    
}
