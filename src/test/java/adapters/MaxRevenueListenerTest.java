package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import ads.MaxAdManager;
import com.applovin.mediation.MaxAd;
import com.zalvaza.supergravitate.AdManager;
import com.zalvaza.supergravitate.CachedAd;
import model.AdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A MAX revenue event is the show signal: the ad's listener hears the show, the impression is
 * reported with the revenue of the paid ad, and the ad joins the list that destroyNativeAds clears.
 */
@RunWith(RobolectricTestRunner.class)
public class MaxRevenueListenerTest {

    @After
    public void tearDown() {
        AdManager.instance = null;
        MaxAdManager.pendingRequests.clear();
    }

    @Test
    public void revenueEventShowsAndReportsTheImpression() {
        List<Map<String, String>> presents = new ArrayList<>();
        AdManager.forwardConfig(new AdManager.AppConfigBuilder().setListener(new AdManager.Listener() {
            @Override
            public void track(String event, Map<String, String> map) {
                if (event.equals("drive-present-job-accomplish")) {
                    presents.add(map);
                }
            }

            @Override
            public void onInit() {
            }
        }).build());
        MaxAd ad = (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class[]{MaxAd.class},
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? 1
                        : method.getReturnType() == double.class ? 0.0025
                        : method.getReturnType() == String.class ? "creative" : null);
        CachedAdImpl loaded = new CachedAdImpl("mx");
        loaded.details = new AdInfo(5001L, "max-unit");
        StringBuilder heard = new StringBuilder();
        loaded.setListener(new CachedAd.Listener() {
            public void onAdShow() {
                heard.append("show");
            }

            public void onAdClose() {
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
        AdRequest request = new AdRequest();
        request.slotId = 5001L;
        request.placementId = "max-unit";
        request.platform = "mx";

        new MaxRevenueListener(loaded, request).onAdRevenuePaid(ad);

        assertEquals("show", heard.toString());
        assertEquals(1, presents.size());
        assertEquals("5001", presents.get(0).get("place-recognition-digit-label"));
        assertEquals("2.5", presents.get(0).get("expense-per-thousand-figure-cost"));
        assertTrue(MaxAdManager.pendingRequests.contains(ad));
        AdManager.getInstance().destroyNativeAds();
        assertTrue(MaxAdManager.pendingRequests.isEmpty());
    }
}
