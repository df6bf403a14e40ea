package com.zalvaza.supergravitate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;

import adconfig.AdConfigServer;
import ads.CachedAdImpl;
import Synerex.AdInfo;
import core.PlacementScheduler;
import tracking.AdEventLogger;
import model.AdRequest;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import sdk.RewardAdManager;
import sg.bigo.ads.api.RewardVideoAd;

/**
 * The ad layer as the app joins it: AdManager started with the config the app builds, against the
 * ad-config server stand-in, and rewarded ads shown through sdk.RewardAdManager.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    static final String APP_IDS = "\"appIds\":[{\"id\":\"adm\",\"appId\":\"ca-app-pub-1\"},{\"id\":\"pgl\",\"appId\":\"pgl-1\"},"
            + "{\"id\":\"pgm\",\"appId\":\"pgm-1\"},{\"id\":\"bigo\",\"appId\":\"bigo-1\"},{\"id\":\"mtg\",\"appId\":\"mtgApp&mtgKey\"},"
            + "{\"id\":\"kw\",\"appId\":\"kwToken&kwApp\"},{\"id\":\"trx\",\"appId\":\"trx-1\"},{\"id\":\"sur\",\"appId\":\"sur-1\"}]";
    // Slot 1001 (rewarded) weighs MAX first, then AdMob.
    static final String CONFIG = "{" + APP_IDS + ",\"soList\":[{\"sid\":1001,\"to\":3000,\"so\":["
            + "{\"id\":\"mx\",\"si\":\"max-unit\",\"we\":100,\"wt\":2000},{\"id\":\"adm\",\"si\":\"adm-unit\",\"we\":0,\"wt\":2000}]}],"
            + "\"wfList\":[{\"sid\":1001,\"cs\":2,\"bso\":[{\"id\":\"bigo\",\"si\":\"1001\",\"pi\":\"bigo-unit\",\"avg\":\"1\"}]}]}";

    AdConfigServer server;
    Activity activity;
    final List<String> events = new ArrayList<>();
    boolean inited;
    String result;

    @Before
    public void setUp() throws Exception {
        AdManager.instance = null;
        config.ConfigManager.instance.config = null;
        PlacementScheduler.loadedAds.clear();
        PlacementScheduler.backupAds.clear();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        System.setProperty("ads.fill", "true");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    void startAds(String config) throws Exception {
        server = AdConfigServer.start(config);
        AdManager.init(RuntimeEnvironment.getApplication());
        AdManager.forwardConfig(new AdManager.AppConfigBuilder().setContext(activity).setAppId(server.url())
                .setChannel("google").setRegion("ID").setListener(new AdManager.Listener() {
                    @Override
                    public void track(String event, Map<String, String> map) {
                        events.add(event);
                    }

                    @Override
                    public void onInit() {
                        inited = true;
                    }
                }).build());
        until(() -> inited);
    }

    void showReward(boolean isForce) throws Exception {
        RewardAdManager.getInstance().show(activity, new RewardAdManager.Listener() {
            @Override
            public void onSuccess(HashMap<String, String> adMeta) {
                result = "status 2 " + adMeta;
            }

            @Override
            public void onFailed(int code, String msg, HashMap<String, String> adMeta) {
                result = "status 0 " + code + " " + msg;
            }
        }, "", isForce);
        until(() -> result != null);
    }

    @Test
    public void initFetchesConfigStartsEachNetworkAndAnswers() throws Exception {
        startAds(CONFIG);
        until(() -> ads.AdHelper.initialized && networks.AdSurgeAds.initialized);
        assertTrue(inited);
        assertEquals(1, server.requests);
        assertTrue(ads.AdHelper.initialized && mediation.PangleBidHelper.ready && adapters.PagmHelper.initialized
                && adapters.BidNotifier.initialized && mediation.BidHelper.initialized && Bravalin.KwaiBidHelper.initialized
                && adapters.TaurusXHelper.initialized && networks.AdSurgeAds.initialized);
        assertTrue(events.contains("app_launch"));
    }

    @Test
    public void rewardedShowMovesOnFromFailedMaxAndEndsInReward() throws Exception {
        startAds(CONFIG);
        showReward(true);
        assertEquals("status 2 {slotId=1001}", result);
        assertTrue(events.contains("drive-present-job-accomplish"));
    }

    @Test
    public void noFillOnEveryNetworkFailsTheShowWithCodeAndMessage() throws Exception {
        startAds("{" + APP_IDS + ",\"soList\":[{\"sid\":1001,\"so\":[{\"id\":\"adm\",\"si\":\"adm-unit\",\"we\":1}]}]}");
        System.setProperty("ads.fill", "false");
        showReward(true);
        assertTrue(result, result.startsWith("status 0 3 "));
    }

    @Test
    public void noFillOnTheLastWaterfallNetworkFailsTheShow() throws Exception {
        startAds("{" + APP_IDS + ",\"soList\":[{\"sid\":1001,\"so\":[{\"id\":\"adm\",\"si\":\"adm-unit\",\"we\":1},"
                + "{\"id\":\"bigo\",\"si\":\"bigo-unit\",\"we\":0}]}]}");
        System.setProperty("ads.fill", "false");
        showReward(true);
        assertTrue(result, result != null && result.startsWith("status 0 "));
    }

    @Test
    public void aLoadIsRecordedOnceAndReportedAvailableOnce() throws Exception {
        startAds("{" + APP_IDS + ",\"soList\":[{\"sid\":1001,\"so\":[{\"id\":\"bigo\",\"si\":\"bigo-unit\",\"we\":1}]}]}");
        events.clear();
        showReward(true);
        assertEquals("status 2 {slotId=1001}", result);
        assertEquals(1, events.stream().filter("ad_load_time"::equals).count());
        assertEquals(1, events.stream().filter("drive-disperse-apply-accomplish"::equals).count());
    }

    @Test
    public void showBeforeAnyAdIsLoadedFailsWithoutForce() throws Exception {
        startAds(CONFIG);
        showReward(false);
        assertEquals("status 0 60005 no rewarded ad is ready", result);
    }

    @Test
    public void withoutConfigInitStillAnswersAndNoSlotIsShown() throws Exception {
        startAds("{" + APP_IDS + "}");
        assertTrue(inited);
        showReward(true);
        assertEquals("status 0 60004 no rewarded slot in the ad config", result);
    }

    @Test
    public void auctionShowsHighestBidAndNoticesWinnerAndLoser() throws Exception {
        startAds(CONFIG);
        RewardVideoAd bigo = new RewardVideoAd();
        CachedAdImpl bigoAd = new CachedAdImpl(bigo, bid(1001, "bigo", 5.0));
        PAGRewardedAd pangle = new PAGRewardedAd("pgl-unit");
        CachedAdImpl pangleAd = new CachedAdImpl(pangle, bid(1001, "pgl", 3.0), "pgl");
        PlacementScheduler.loadedAds.put(1001L, new ArrayList<>(Arrays.asList(pangleAd, bigoAd)));
        showReward(true);
        assertEquals("status 2 {slotId=1001}", result);
        assertEquals("win", bigo.getBid().notice);
        assertEquals("loss:102", pangle.notice);
    }

    @Test
    public void pendingLoadsAreReportedOncePerPlacement() throws Exception {
        startAds(CONFIG);
        events.clear();
        AdEventLogger.cacheOrReport(request(7001, "u1"), "pgl", true);
        AdEventLogger.cacheOrReport(request(7002, "u2"), "pgl", true);
        AdEventLogger.reportPending(null);
        assertEquals(2, events.stream().filter("drive-real-place-group"::equals).count());
    }

    static AdInfo bid(long slot, String platform, double ecpm) {
        AdInfo info = new AdInfo(slot, platform + "-unit");
        info.platform = platform;
        info.bidType = "2";
        info.ecpm = ecpm;
        info.price = ecpm;
        return info;
    }

    static AdRequest request(long slot, String unit) {
        AdRequest request = new AdRequest();
        request.slotId = slot;
        request.unitId = unit;
        return request;
    }
}
