package gam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import Calsano.AdUnitConfig;
import errors.AdError;
import io.bidmachine.AdsFormat;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.protobuf.Waterfall;
import unified.UnifiedFullscreenAdCallback;
import unified.UnifiedViewAdCallback;
import wrapper.VersionWrapper;

/** The GAM adapter as BidMachine drives it: preload, then unified load and show. */
@RunWith(RobolectricTestRunner.class)
public class GamAdapterTest {

    private final List<String> events = new ArrayList<>();
    private final List<Object> args = new ArrayList<>();
    private final Object callback = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{UnifiedViewAdCallback.class, UnifiedFullscreenAdCallback.class}, (p, m, a) -> {
                events.add(m.getName());
                args.add(a == null ? null : a[0]);
                return null;
            });
    private GamLoader loader;
    private GamNetwork network;
    private Activity activity;

    @Before
    public void setUp() {
        System.setProperty("ads.fill", "true");
        VersionWrapper wrapper = VersionUtils.findWrapperForVersionRange("[20.0.0-24.0.0)");
        Map<AdsFormat, AdUnitConfig> configs = new EnumMap<>(AdsFormat.class);
        configs.put(AdsFormat.Banner, config(AdsFormat.Banner, "/1/banner"));
        configs.put(AdsFormat.Rewarded, config(AdsFormat.Rewarded, "/1/rewarded"));
        loader = new GamLoader(RuntimeEnvironment.getApplication(), wrapper, "gam", configs, null, 3_600_000);
        network = new GamNetwork(loader, new GamNetworkParams("gam", "GAM", null), new ScheduledTaskExecutor());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void bannerLoadsThroughUnified() throws Throwable {
        preload(AdsFormat.Banner, 1);
        GamBannerAd bannerAd = new GamBannerAd(network);
        bannerAd.load(() -> activity, (UnifiedViewAdCallback) callback, null, key -> null, unit("/1/banner", true));

        assertEquals("setVisibilitySource", events.get(0));
        assertEquals("onAdLoaded", events.get(1));
        assertTrue(args.get(1) instanceof AdManagerAdView);
        assertEquals("/1/banner", bannerAd.getParams().get(GamConstants.AD_UNIT_ID_KEY));

        bannerAd.onDestroy();
        assertNull(bannerAd.getParams());
        assertTrue(loader.loadedAds.isEmpty());
    }

    @Test
    public void rewardedLoadsAndShowsThroughUnified() throws Throwable {
        preload(AdsFormat.Rewarded, 1);
        GamRewardedAd rewardedAd = new GamRewardedAd(network);
        rewardedAd.load(() -> activity, (UnifiedFullscreenAdCallback) callback, null, key -> null,
                unit("/1/rewarded", false));
        assertEquals(Collections.singletonList("onAdLoaded"), events);

        rewardedAd.show(() -> activity, (UnifiedFullscreenAdCallback) callback, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded", "onAdShown", "onAdFinished", "onAdClosed"), events);

        // The stand-in ad shows once; the second show reaches the show listener as a failure.
        rewardedAd.show(() -> activity, (UnifiedFullscreenAdCallback) callback, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onAdShowFailed", events.get(4));

        // Destroyed, the shown ad leaves the cache, so its format is loading again, and a load after that fills.
        rewardedAd.onDestroy();
        assertTrue(loader.loadedAds.isEmpty());
        awaitLoaded(1);
        new GamRewardedAd(network).load(() -> activity, (UnifiedFullscreenAdCallback) callback, null, key -> null,
                unit("/1/rewarded", false));
        assertEquals("onAdLoaded", events.get(5));
    }

    @Test
    public void loadAndShowFailures() throws Throwable {
        GamRewardedAd rewardedAd = new GamRewardedAd(network);
        rewardedAd.show(() -> activity, (UnifiedFullscreenAdCallback) callback, null);
        rewardedAd.load(() -> activity, (UnifiedFullscreenAdCallback) callback, null, key -> null,
                unit("/1/rewarded", false));
        assertEquals(List.of("onAdShowFailed", "onAdLoadFailed"), events);
        assertEquals(AdError.NO_FILL, ((AdError) args.get(1)).code);

        preload(AdsFormat.Rewarded, 1);
        events.clear();
        rewardedAd.load(() -> activity, (UnifiedFullscreenAdCallback) callback, null, key -> null,
                unit("/1/rewarded", false));
        rewardedAd.show(() -> null, (UnifiedFullscreenAdCallback) callback, null);
        assertEquals(List.of("onAdLoaded", "onAdShowFailed"), events);
    }

    @Test
    public void failedPreloadIsNotCached() throws Exception {
        Map<AdsFormat, AdUnitConfig> configs = new EnumMap<>(AdsFormat.class);
        configs.put(AdsFormat.Banner, config(AdsFormat.Banner, ""));
        GamLoader failing = new GamLoader(RuntimeEnvironment.getApplication(),
                VersionUtils.findWrapperForVersionRange("[20.0.0-24.0.0)"), "gam", configs, null, 3_600_000);
        assertTrue(failing.scheduleLoad(AdsFormat.Banner));
        assertFalse(failing.scheduleLoad(AdsFormat.Interstitial));
        for (int i = 0; i < 100 && !failing.taskScheduler.tasksByFormat.get(AdsFormat.Banner).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(failing.taskScheduler.tasksByFormat.get(AdsFormat.Banner).isEmpty());
        assertTrue(failing.loadedAds.isEmpty());
    }

    private void preload(AdsFormat format, int count) throws InterruptedException {
        assertTrue(loader.scheduleLoad(format));
        awaitLoaded(count);
    }

    private void awaitLoaded(int count) throws InterruptedException {
        for (int i = 0; i < 200 && loader.loadedAds.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, loader.loadedAds.size());
    }

    private static AdUnitConfig config(AdsFormat format, String adUnitId) {
        List<GamUnitData> units = new ArrayList<>();
        units.add(new GamUnitData(adUnitId, 1f, 0.5f, Collections.singletonMap("price", "0.5")));
        return new AdUnitConfig(format, units, 1);
    }

    private static NetworkAdUnit unit(String id, boolean overrideCallbacks) {
        return new NetworkAdUnit() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public Waterfall.Configuration.AdUnit getAdUnit() {
                return new Waterfall.Configuration.AdUnit(overrideCallbacks);
            }
        };
    }
}
