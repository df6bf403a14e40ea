package Synerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.CachedAdImpl;
import com.applovin.mediation.ads.MaxAdView;
import com.zalvaza.supergravitate.CachedAd;
import core.PlacementScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * After a show, CachedAdImpl.postShow closes a MAX banner: the listener hears the close, the
 * container is emptied and the ad leaves the cache 1.5 s later; other ads stay.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerCloseTaskTest {
    final StringBuilder heard = new StringBuilder();

    CachedAdImpl cachedBanner(Activity activity, long slotId) {
        CachedAdImpl ad = new CachedAdImpl("mx", new MaxAdView("banner-unit", activity));
        ad.details = new AdInfo(slotId, "banner-unit");
        ad.setListener(new CachedAd.Listener() {
            @Override
            public void onAdClose() {
                heard.append("close");
            }

            public void onAdShow() {
            }

            public void onAdVideoBarClick() {
            }

            public void onVideoComplete() {
            }

            public void onRewardVerify(boolean verified, int amount, String name) {
            }

            public void onShowError(int code, String message) {
            }
        });
        PlacementScheduler.loadedAds.put(slotId, new ArrayList<>(Arrays.asList(ad)));
        return ad;
    }

    @Test
    public void bannerSlotClosesAndLeavesTheCache() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.addView(new FrameLayout(activity));
        CachedAdImpl ad = cachedBanner(activity, 8001L);

        ad.postShow(activity, container);
        ShadowLooper.idleMainLooper();
        assertEquals("close", heard.toString());
        assertEquals(0, container.getChildCount());
        assertTrue(PlacementScheduler.loadedAds.get(8001L).contains(ad));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertFalse(PlacementScheduler.loadedAds.get(8001L).contains(ad));
    }

    @Test
    public void otherSlotOnlyRefreshesTheCacheTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.addView(new FrameLayout(activity));
        CachedAdImpl ad = cachedBanner(activity, 2001L);
        ad.details.cacheTime = null;

        ad.postShow(activity, container);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("", heard.toString());
        assertEquals(1, container.getChildCount());
        assertTrue(PlacementScheduler.loadedAds.get(2001L).contains(ad));
        assertEquals(ad.getCacheTime(), ad.details.cacheTime);
    }
}
