/*
 * Coordinates an ad SDK's startup and ad display through one lazily created shared instance.
 * setConfig stores the app settings, starts MAX when an app key is set, and sends an encrypted
 * config request. The MAX start callback and the request's callbacks both call tryStart, which
 * does its scheduling work once, after the initialized, ready and pending flags all allow it.
 * applyAdsConfig reads network app ids from the remote config, or from a cached list in
 * preferences, and starts each ad network SDK that has an id. showAd runs a bid auction when the
 * slot has bid sources; otherwise it picks a network by weight and hands the request to AdLoader
 * with a fallback waterfall.
 */
package com.zalvaza.supergravitate;

import tracking.AdEventLogger;

import Dorvatra.StringPool;
import core.CryptoUtils;
import core.PreferenceStore;
import model.AdRequest;
import tracking.AdEventReporter;

import ads.SlotBidConfig;
import Synerex.So;
import Synerex.RemoteConfig;
import Synerex.ShowListener;
import Synerex.SlotConfig;

import core.AdLoader;
import core.PlacementScheduler;
import bidding.BidAuction;
import config.ConfigManager;
import config.ConfigResponse;



import ads.AdHelper;
import ads.ConfigCallback;
import ads.MaxAdManager;
import ads.PagInitCallback;
import adapters.BidNotifier;
import adapters.BigoInitListener;
import adapters.PagmInitListener;
import adapters.PagmHelper;
import Bravalin.AdCallback;
import Bravalin.ConfigFetcher;
import Bravalin.KwaiBidHelper;
import adapters.TaurusXHelper;
import mediation.BidHelper;
import mediation.PangleBidHelper;
import networks.AdSurgeAds;

import Dorvatra.ActivityHolder;

import remote.ApiClient;

import model.AdLoadContext;
import model.Waterfall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGMConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.taurusx.tax.api.TaurusXAds;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

public class AdManager {
    /**
     * Set to true by the config request callback after both success and failure. It is one of the
     * three flags tryStart checks.
     */
    public boolean initialized = false;
    /**
     * tryStart clears this the first time it gets past its checks, so its scheduling and the
     * onInit call happen once per instance.
     */
    public boolean pending = true;
    /**
     * setConfig sets this at once when there is no app key. Otherwise it is set in the MAX
     * initialize completion callback.
     */
    public boolean ready = false;

    /**
     * Created lazily by getInstance. init and forwardConfig reach the shared state only through
     * it.
     */
    public static AdManager instance;

    /**
     * A closed AdMob ad asks for no reload (Synerex.AdmobFullScreenCallback) while the network app
     * ids carry an "adm" id: then the GMA preloaders (ads.AdHelper) refill, as tryStart assumes.
     */
    public boolean isReloadSuppressed() {
        return hasAdm();
    }

    /**
     * MAX SDK key. It must be set through setAppKey before setConfig runs, because setConfig reads
     * it to decide whether to wait for MAX.
     */
    public String appKey;

    /**
     * Stores the application context, which getActiveContext falls back to when the config has no
     * context, and registers activity callbacks. A null context leaves both untouched.
     */
    public static void init(Context context) {
        if (context != null) {
            getInstance().appContext = context.getApplicationContext();
            getInstance().registerLifecycle(context.getApplicationContext());
        }
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Entry point from the config request callbacks into tryStart. tryStart returns early until
     * every flag allows it to run.
     */
    public static void onConfigReady(AdManager adManager) {
        adManager.tryStart();
    }

    /**
     * Calls setConfig on the shared instance, so the whole startup chain starts here.
     */
    public static void forwardConfig(AppConfig config) {
        getInstance().setConfig(config);
    }

    public static void applyConfig(AdManager adManager) {
        adManager.applyAdsConfig();
    }

    /**
     * Returns the value it stored, so the call can be used inside an expression.
     */
    public static boolean setInitialized(AdManager adManager, boolean initialized) {
        adManager.initialized = initialized;
        return initialized;
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public Context appContext;
    public AppConfig config;

    public final void setConfig(AppConfig config) {
        this.config = config;
        // The config is stored even when it or its context is null, but the startup steps below
        // then do not run at all.
        if (this.config != null && AppConfig.getContext(this.config) != null) {
            AppConfig.isDebug(this.config);
            if (!TextUtils.isEmpty(appKey)) {
                // With a MAX SDK key, ready is set once MAX has started; tryStart waits for it.
                MaxAdManager.initialize(AppConfig.getContext(config), appKey, null, () -> {
                    ready = true;
                    tryStart();
                });
            } else {
                // Without a MAX SDK key there is no MAX start to wait for.
                ready = true;
            }
            // The request goes out right after the MAX start is requested, so either the MAX
            // callback or the config response may reach tryStart first. tryStart does its work in
            // whichever call arrives last.
            requestConfig();
            initSdkState();
            // The app_launch event is sent only when the app gave a Listener. Without one, nothing
            // is tracked.
            if (getInstance().getListenerOrNull() != null) {
                HashMap<String, String> sa = new HashMap<>();
                sa.put("change-technique-way-tactic", String.valueOf(1));
                getInstance().getListenerOrNull().track("app_launch", sa);
            }
        }
    }


    public final void requestConfig() {
        // Both outcomes apply whatever ads config ConfigManager holds, mark the manager
        // initialized and call tryStart. So a failed request still lets startup finish, and
        // applyAdsConfig can fall back to the cached id list.
        AdCallback cb = new AdCallback() {
            @Override
            public void onFailure() {
                AdManager.applyConfig(AdManager.this);
                AdManager.setInitialized(AdManager.this, true);
                onConfigReady(AdManager.this);
            }

            @Override
            public void onSuccess() {
                AdManager.setInitialized(AdManager.this, true);
                AdManager.applyConfig(AdManager.this);
                onConfigReady(AdManager.this);
            }
        };
        String aid = getInstance().getAppId();
        JSONObject json = new JSONObject();
        // If a put throws, the body is still sent, holding only the keys added before the failure.
        // When getUserInfo returns null, org.json's put leaves the data key out.
        try {
            json.put("query", ConfigFetcher.buildQuery(aid));
            json.put("data", getInstance().getUserInfo());
        } catch (Exception ary) {
        }
        json.toString();
        AdEventLogger.logSetup(0, "");
        // The JSON text is encrypted with the key from CryptoUtils.buildKey and sent as a
        // text/plain body. ConfigCallback receives the response and drives cb.
        String data = CryptoUtils.encrypt(json.toString(), CryptoUtils.buildKey(), StringPool.zeros16()).toString();
        RequestBody body = RequestBody.create(data, MediaType.parse("text/plain;charset=utf-8"));
        ApiClient.instance.api.fetch(aid, body).enqueue(new ConfigCallback(cb));
    }

    /**
     * Builds a map from network tag to network app id, then starts each network SDK whose id is
     * present and which is not already flagged as started. The single catch at the end means an
     * exception in one step skips all the steps after it.
     */
    public final void applyAdsConfig() {
        try {
            ConfigManager configManager = ConfigManager.instance;
            ConfigResponse response = configManager.getConfig();
            ConfigResponse.Data configData;
            RemoteConfig adsConfig;
            Map<String, String> id_pid_relation;
            // Any link in this chain may be null. A null anywhere leaves the map null instead of
            // throwing.
            if (response == null || (configData = configManager.getConfig().data) == null
                    || (adsConfig = configData.adsConfig) == null
                    || (id_pid_relation = adsConfig.idToAppId) == null) {
                id_pid_relation = null;
            }
            ConfigResponse.Data configData2;
            RemoteConfig rc2;
            Map<String, String> adIdToExtra;
            // Extra per-network settings. Only the bigo entry is read below, where it is passed as
            // host_rules.
            if (configManager.getConfig() == null || (configData2 = configManager.getConfig().data) == null
                    || (rc2 = configData2.adsConfig) == null
                    || (adIdToExtra = rc2.adIdToExtra) == null) {
                adIdToExtra = null;
            }
            // without remote ids, fall back to the cached id list
            if (id_pid_relation == null || id_pid_relation.size() == 0) {
                // Called for its effect on PreferenceStore before the static preferences object is
                // read. Its return value is not used.
                PreferenceStore.getInstance(getInstance().getActiveContext());
                String json;
                synchronized (PreferenceStore.preferences) {
                    json = PreferenceStore.preferences.getString("cache", "");
                }
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                // A malformed cache string throws here, and the outer catch ends the method.
                JSONArray array = new JSONArray(json);
                if (array.length() > 0) {
                    if (id_pid_relation == null) {
                        id_pid_relation = new HashMap<>();
                    }
                    for (int i = 0; i < array.length(); i++) {
                        if (!TextUtils.isEmpty(array.optJSONObject(i).optString("id"))) {
                            id_pid_relation.put(array.optJSONObject(i).optString("id"), array.optJSONObject(i).optString("aid"));
                        }
                    }
                }
            }
            if (id_pid_relation != null && id_pid_relation.size() != 0) {
                // AdHelper.initialize is called even when there is no adm entry; in that case it
                // receives a null id.
                String PIDS = id_pid_relation.get("adm");
                AdHelper.initialize(AppConfig.getContext(config), PIDS);
                String pagl = id_pid_relation.get("pgl");

                // Pangle starts only when there is a pgl id and PangleBidHelper.ready is still
                // false. A later call after ready is set does not start it again.
                if (!TextUtils.isEmpty(pagl) && !PangleBidHelper.ready) {
                    try {
                        // Multi-process support is turned off, and debug logging follows the app's
                        // debug flag.
                        PAGConfig pagConfig = new PAGConfig.Builder().appId(pagl).debugLog(AppConfig.isDebug(config)).supportMultiProcess(false).build();
                        PAGSdk.init(AppConfig.getContext(config), pagConfig, new PagInitCallback());
                    } catch (Exception ary) {
                    }
                }
                String pagm = id_pid_relation.get("pgm");
                if (!TextUtils.isEmpty(pagm) && !PagmHelper.initialized) {
                    try {
                        PAGMSdk.init(AppConfig.getContext(config), new PAGMConfig.Builder().appId(pagm).debugLog(AppConfig.isDebug(config)).build(), new PagmInitListener());
                    } catch (Exception ignored) {
                    }
                }
                // host_rules stays null when adIdToExtra or its bigo entry is missing, and is
                // still passed to the Bigo config builder.
                String hostRules = null;
                if (adIdToExtra != null) {
                    hostRules = adIdToExtra.get("bigo");
                }
                String bigoAppId = id_pid_relation.get("bigo");
                // BidNotifier.initialized guards Bigo in the same way the ready and initialized
                // flags guard the Pangle SDKs above.
                if (!TextUtils.isEmpty(bigoAppId) && !BidNotifier.initialized) {
                    try {
                        String channel = AppConfig.getChannel(config);
                        AdConfig build = new AdConfig.Builder().setAppId(bigoAppId).setDebug(AppConfig.isDebug(config)).setChannel(channel).addExtra("host_rules", hostRules).build();
                        BigoAdSdk.initialize(AppConfig.getContext(config), build, new BigoInitListener());
                    } catch (Exception sd) {
                        sd.getMessage();
                    }
                }
                // Unlike the networks above, the mtg, kw and sur ids are passed on without an
                // empty check. These helpers receive null when the entry is missing.
                String mtgAppId = id_pid_relation.get("mtg");
                BidHelper.initSdk(AppConfig.getContext(config), mtgAppId);
                String kiwiAppId = id_pid_relation.get("kw");
                KwaiBidHelper.init(AppConfig.getContext(config), kiwiAppId, AppConfig.isDebug(config));
                String taurusXAppId = id_pid_relation.get("trx");
                // TaurusXHelper.initialized is set only after init returns without throwing.
                // Whenever an init was attempted, the outcome is logged as 1 or 0 under the trx
                // tag.
                if (!TextUtils.isEmpty(taurusXAppId) && !TaurusXHelper.initialized) {
                    try {
                        TaurusXAds.init(AppConfig.getContext(config), taurusXAppId);
                        TaurusXHelper.initialized = true;
                    } catch (Exception sd) {
                        String s = sd.getLocalizedMessage();
                    }
                    AdEventLogger.logAdBegin(TaurusXHelper.initialized ? 1 : 0, "trx");
                }
                String appId = id_pid_relation.get("sur");
                AdSurgeAds.init(AppConfig.getContext(config), appId);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Callbacks are registered only when the context is itself an Application. init passes the
     * caller's application context, so passing an Activity to init still registers them.
     */
    public final void registerLifecycle(Context context) {
        if (context instanceof Application) {
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public int startedCount = 0;

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    startedCount++;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Only a weak reference to the last resumed activity is kept, so holding it
                    // does not keep a finished activity alive. Readers must handle a cleared
                    // reference.
                    WeakReference<Activity> weakReference = new WeakReference<>(activity);
                    ActivityHolder.INSTANCE.activityRef = weakReference;
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    AdEventLogger.reportPending(null);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    startedCount--;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public String getSdkVersion() {
        return "5.7.8";
    }

    /**
     * Prefers the config's context, which AppConfigBuilder stores as the application context, and
     * falls back to the one stored by init. The result is null if neither has been set.
     */
    public Context getActiveContext() {
        if (config != null && AppConfig.getContext(config) != null) {
            return AppConfig.getContext(config);
        } else {
            return appContext;
        }
    }

    public Listener getListenerOrNull() {
        if (config != null && AppConfig.getListener(config) != null) {
            return AppConfig.getListener(config);
        } else {
            return null;
        }
    }

    /**
     * When the slot has bid sources with a non-empty first id, runs an auction and shows the
     * winner. Otherwise, or when the auction yields no winner or throws, picks a network by weight
     * and loads through the waterfall. The result reaches callback either through
     * BidAuction.showWinner or through ShowListener.
     */
    public void showAd(long slotId, CachedAd.Listener callback) {
        AdRequest request = new AdRequest();
        request.slotId = slotId;
        // A fresh request starts at attempt 0, not from cache and with no unit id. platform,
        // unitId, bidState and timeout are filled in further down.
        request.attempt = 0;
        request.fromCache = false;
        request.unitId = null;
        HashMap params = AdEventLogger.buildParams(null);
        params.put("place-recognition-digit-label", String.valueOf(request.slotId));
        AdEventReporter.report("advertisement-join-involve-accomplish", params);
        // Only the first bid entry's id decides whether bidding applies to this slot.
        List bidCache = ConfigManager.instance.getBidCache(request.slotId);
        String bidState;
        if (bidCache != null && bidCache.size() != 0 && !TextUtils.isEmpty(((SlotBidConfig) bidCache.get(0)).id)) {
            try {
                BidAuction.prepare(request);
                long id = request.slotId;
                Map result = BidAuction.runAuction(request, BidAuction.getFloor(id));
                if (result != null && result.get("win") != null) {
                    BidAuction.showWinner(request, result, callback);
                    return;
                }
            } catch (Exception e) {
                // An auction exception is logged as error 60001 while request.platform is still
                // unset. The code then falls through to the weighted load with bidState 0.
                AdEventLogger.logUnsuccessful(request.slotId, request.platform, 60001, "show error");
            }
            // bidState is 0 when bidding was tried but no winner was shown, and 1 when the slot
            // has no usable bid sources.
            bidState = "0";
        } else {
            bidState = "1";
        }
        request.bidState = bidState;
        ConfigManager configManager = ConfigManager.instance;
        long id = request.slotId;
        ConfigResponse response = configManager.getConfig();
        // mx stays the network when there is no config, no matching slot, no sources, or no source
        // is picked.
        String network = "mx";
        // weighted random pick among the networks configured for this slot
        if (response != null) {
            ConfigResponse.Data configData = configManager.getConfig().data;
            if (configData != null) {
                RemoteConfig adsConfig = configData.adsConfig;
                if (adsConfig != null) {
                    List slots = adsConfig.slots;
                    if (slots != null) {
                        for (int i = 0; i < slots.size(); i++) {
                            SlotConfig slot = (SlotConfig) slots.get(i);
                            if (slot != null && slot.sid.longValue() == id) {
                                List networks = slot.sources;
                                So picked;
                                if (networks != null && networks.size() != 0) {
                                    double total = 0.0;
                                    for (Object entry : networks) {
                                        total += ((So) entry).weight;
                                    }
                                    // Totals below 1.0 are raised to 1.0, so small weights can
                                    // leave a roll that picks nothing. Example: weights 0.2 and
                                    // 0.3, total raised to 1.0, roll 0.7. Then 0.7 minus 0.2 is
                                    // 0.5, and 0.5 minus 0.3 is 0.2, still above 0. The index
                                    // becomes -1, the next slot with the same id is tried, and
                                    // otherwise mx is kept.
                                    if (total < 1.0) {
                                        total = 1.0;
                                    }
                                    double roll = Math.random() * total;
                                    int index = 0;
                                    while (true) {
                                        if (index >= networks.size()) {
                                            index = -1;
                                            break;
                                        }
                                        // Each source's chance is its weight divided by the total.
                                        // Example with weights 2 and 3: total 5, roll 4.1. First
                                        // 4.1 minus 2 is 2.1, still above 0; then 2.1 minus 3 is
                                        // -0.9, so index 1 is picked. A roll of exactly 0 picks
                                        // the first source even when its weight is 0.
                                        roll -= ((So) networks.get(index)).weight;
                                        if (roll <= 0.0) {
                                            break;
                                        }
                                        index++;
                                    }
                                    if (index != -1) {
                                        picked = (So) networks.get(index);
                                    } else {
                                        picked = null;
                                    }
                                } else {
                                    picked = null;
                                }
                                if (picked != null) {
                                    network = picked.id;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        request.platform = network;
        ConfigManager configManager1 = ConfigManager.instance;
        // The unit id is looked up for the network actually chosen, including the mx default when
        // no source was picked.
        request.unitId = configManager1.getPlacementId(request.slotId, network);
        long id2 = request.slotId;
        long timeout;
        // timeout of the picked network; 3000 when it is not listed, 0 without a config
        found:
        {
            if (configManager1.getConfig() != null) {
                ConfigResponse.Data configData = configManager1.getConfig().data;
                if (configData != null) {
                    RemoteConfig adsConfig = configData.adsConfig;
                    if (adsConfig != null) {
                        List slots = adsConfig.slots;
                        if (slots != null) {
                            for (int i = 0; i < slots.size(); i++) {
                                SlotConfig slot = (SlotConfig) slots.get(i);
                                // Only the first slot with this id is searched. A null networks
                                // list is treated as empty.
                                if (slot != null && slot.sid.longValue() == id2) {
                                    for (int j = 0; slot.sources != null && j < slot.sources.size(); j++) {
                                        if (((So) slot.sources.get(j)).id.equals(network)) {
                                            timeout = ((So) slot.sources.get(j)).waitTime;
                                            break found;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                timeout = 3000L;
            } else {
                timeout = 0L;
            }
        }
        // Example: if the picked source has waitTime 5000, the timeout is 5000. With the mx
        // default, which may not be listed among the slot's sources, it becomes 3000.
        request.timeout = timeout;
        ShowListener showListener = new ShowListener(callback, false);
        AdLoadContext session = new AdLoadContext(showListener, false);
        // The same Waterfall is stored on both the session and the ShowListener handler, so both
        // work from one list.
        session.waterfall = showListener.handler = Waterfall.forSlot(request, network, session);
        // The load result goes to the callback through ShowListener. The waterfall carries the
        // slot's other networks, which the load moves on to when the chosen one fails.
        AdLoader.loadAd(request, session);
    }

    /**
     * Checks the loaded pool first, then the backup pool, and returns true at the first CachedAd
     * whose isValid is true. A missing key, a null list or an empty list count as no ad. The long
     * argument is autoboxed to a Long key for these lookups.
     */
    public boolean hasValidAd(long value) {
        ConcurrentHashMap loaded = PlacementScheduler.loadedAds;
        if (loaded.size() > 0 && loaded.containsKey(value) && loaded.get(value) != null && ((List) loaded.get(value)).size() > 0) {
            for (Object ad : (List) loaded.get(value)) {
                if (((CachedAd) ad).isValid()) {
                    return true;
                }
            }
        }
        ConcurrentHashMap backup = PlacementScheduler.backupAds;
        if (backup.size() > 0 && backup.containsKey(value) && backup.get(value) != null && ((List) backup.get(value)).size() > 0) {
            for (Object ad : (List) backup.get(value)) {
                if (((CachedAd) ad).isValid()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * True only when the remote ads config maps adm to a non-empty id. Unlike applyAdsConfig, it
     * does not consult the cached id list.
     */
    public boolean hasAdm() {
        ConfigManager configManager = ConfigManager.instance;
        ConfigResponse.Data configData;
        RemoteConfig adsConfig;
        Map<String, String> id_pid_relation;
        if (configManager.getConfig() == null || (configData = configManager.getConfig().data) == null
                || (adsConfig = configData.adsConfig) == null
                || (id_pid_relation = adsConfig.idToAppId) == null) {
            id_pid_relation = null;
        }
        if (id_pid_relation == null || id_pid_relation.isEmpty()) return false;
        return !TextUtils.isEmpty(id_pid_relation.get("adm"));
    }

    /**
     * Passes the list to the engine with a delay of 0. tryStart uses the same call with a delay of
     * 1000 and a null list.
     */
    public void refreshAds(List<Long> list) {
        getSdk().scheduleDelayed(0, list);
    }

    /**
     * First destroys each pending MaxAd through the native loader registered for its unit id,
     * skipping ads that have no loader. It then clears the pending list and calls destroy on every
     * registered loader.
     */
    public void destroyNativeAds() {
        for (Object o : MaxAdManager.pendingRequests) {
            MaxAd ad = (MaxAd) o;
            if (MaxAdManager.nativeLoaders.get(ad.getAdUnitId()) != null) {
                ((MaxNativeAdLoader) MaxAdManager.nativeLoaders.get(ad.getAdUnitId())).destroy(ad);
                ad.getAdUnitId();
                ad.getCreativeId();
            }
        }
        MaxAdManager.pendingRequests.clear();
        for (Object ld : MaxAdManager.nativeLoaders.entrySet()) {
            ((MaxNativeAdLoader) ((Map.Entry) ld).getValue()).destroy();
        }
    }

    public boolean isTestMode() {
        if (config != null) {
            return AppConfig.isTestMode(config);

        } else {
            return false;
        }
    }

    /**
     * Asks the slots' bidding sources for bids.
     */
    public final manager.TaskScheduler bidScheduler = new manager.TaskScheduler();

    public final PlacementScheduler getSdk() {
        // touches AdEngine before handing out the engine
        ConcurrentHashMap loaded = PlacementScheduler.loadedAds;
        return PlacementScheduler.engine;
    }

    /**
     * Does its work only while pending is still true and after initialized and ready are both set.
     * It then schedules bidding for every placement id with no delay and starts the engine after a
     * delay of 1000 only when there is no adm id. Finally it calls the listener's onInit.
     */
    public final void tryStart() {
        if (!pending || !initialized || !ready) {
            return;
        }
        pending = false;
        bidScheduler.schedule(0, ConfigManager.instance.getPlacementIds());
        if (!hasAdm()) {
            // With an adm id the engine start is skipped here. isReloadSuppressed reports the same
            // condition.
            getSdk().scheduleDelayed(1000, null);
        }
        if (config != null && AppConfig.getListener(config) != null) {
            AppConfig.getListener(config).onInit();
        }
    }

    public void initSdkState() {
        AppConfig.isDebug(config);
        // setConfig calls this right after sending the config request, so DeviceInfo is set up
        // after the request body has already been built.
        device.DeviceInfo.init();
    }

    /**
     * In these getters an empty string counts as unset. Defaults differ: appId, token, deviceId
     * and userInfo return null; userId returns ID; mainKey, region and sdkName return an empty
     * string.
     */
    public String getAppId() {
        if (config != null && !TextUtils.isEmpty(config.appId))
            return config.appId;
        return null;
    }

    public String getUserId() {
        if (config != null && !TextUtils.isEmpty(config.userId))
            return config.userId;
        return "ID";
    }

    public String getMainKey() {
        if (config != null && !TextUtils.isEmpty(config.mainKey))
            return config.mainKey;
        return "";
    }

    public String getRegion() {
        if (config != null && !TextUtils.isEmpty(AppConfig.getRegion(config)))
            return AppConfig.getRegion(config);
        return "";
    }

    public String getToken() {
        if (config != null && !TextUtils.isEmpty(config.token))
            return config.token;
        return null;
    }

    public String getSdkName() {
        if (config != null && !TextUtils.isEmpty(config.sdkName))
            return config.sdkName;
        return "";
    }

    public String getDeviceId() {
        if (config != null && !TextUtils.isEmpty(config.deviceId))
            return config.deviceId;
        return null;
    }

    public String getUserInfo() {
        if (config != null && !TextUtils.isEmpty(config.userInfo))
            return config.userInfo;
        return null;
    }

    /**
     * Holds the settings that setConfig uses. The static accessors take the instance as a
     * parameter, and each static setter returns the value it stored.
     */
    public static class AppConfig {
        public String appId;
        public String userId;
        public String token;
        public String sdkName;
        public String deviceId;
        public String userInfo;
        public String mainKey;
        public String region;
        public boolean testMode;
        public boolean debug;
        public String channel;
        /**
         * This is the application context when the config is built through AppConfigBuilder.
         * setConfig skips its startup work when it is null.
         */
        public Context context;
        public Listener listener;

        public static String getRegion(AppConfig config) {
            return config.region;
        }

        public static String setRegion(AppConfig config, String region) {
            return config.region = region;
        }

        public static Context getContext(AppConfig config) {
            return config.context;
        }

        public static Context setContext(AppConfig config, Context context) {
            return config.context = context;
        }

        public static boolean isDebug(AppConfig config) {
            return config.debug;
        }

        public static boolean setDebug(AppConfig config, boolean debug) {
            return config.debug = debug;
        }

        public static String getChannel(AppConfig config) {
            return config.channel;
        }

        public static String setChannel(AppConfig config, String channel) {
            return config.channel = channel;
        }

        public static boolean setTestMode(AppConfig config, boolean testMode) {
            return config.testMode = testMode;
        }

        public static boolean isTestMode(AppConfig config) {
            return config.testMode;
        }

        public static Listener getListener(AppConfig config) {
            return config.listener;
        }

        public static Listener setListener(AppConfig config, Listener listener) {
            return config.listener = listener;
        }
    }

    /**
     * build copies every field into a new AppConfig and leaves the builder's own fields as they
     * are.
     */
    public static class AppConfigBuilder {
        public String appId;
        public String userId;
        public String token;
        public String sdkName;
        public String deviceId;
        public String userInfo;
        public String mainKey;
        public String region;
        public String channel;
        public Context context;
        public Listener listener;
        public boolean testMode;
        public boolean debug;

        public AppConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfigBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AppConfigBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public AppConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public AppConfigBuilder setContext(Context context) {
            // Stores the application context rather than the given one, so passing an Activity
            // does not keep that Activity referenced. A null argument throws NullPointerException.
            this.context = context.getApplicationContext();
            return this;
        }

        public AppConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AppConfigBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public AppConfigBuilder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public AppConfigBuilder setSdkName(String sdkName) {
            this.sdkName = sdkName;
            return this;
        }

        public AppConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public AppConfigBuilder setUserInfo(String userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public AppConfigBuilder setMainKey(String mainKey) {
            this.mainKey = mainKey;
            return this;
        }

        public AppConfigBuilder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public AppConfig build() {
            AppConfig config = new AppConfig();
            // The static setters are called through the instance, which Java allows. Each one
            // writes the same field that the direct assignments below write for the other values.
            config.setDebug(config, debug);
            config.setRegion(config, region);
            config.setContext(config, context);
            config.setChannel(config, channel);
            config.setListener(config, listener);
            config.appId = appId;
            config.token = token;
            config.deviceId = deviceId;
            config.mainKey = mainKey;
            config.sdkName = sdkName;
            config.userId = userId;
            config.userInfo = userInfo;
            config.setTestMode(config, testMode);
            return config;
        }
    }

    /**
     * Both methods do nothing by default, so an app overrides only the ones it needs. track
     * receives app_launch from setConfig, and onInit is called from tryStart.
     */
    public static abstract class Listener {
        public void track(String event, Map<String, String> map) {
        }

        public void onInit() {
        }
    }
}
