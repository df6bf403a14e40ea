package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adconfig.AdConfigServer;
import Bravalin.ConfigFetcher;
import com.zalvaza.supergravitate.AdManager;
import core.PreferenceStore;

import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The "fb_config" request of ConfigFetcher, answered through FbConfigCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class FbConfigCallbackTest {
    AdConfigServer server;
    final List<String> statuses = new ArrayList<>();

    @Before
    public void setUp() {
        AdManager.instance = null;
        AdManager.init(RuntimeEnvironment.getApplication());
        // Robolectric's default network has no type name; offline is what a device without one sees.
        Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity"))
                .setActiveNetworkInfo(null);
        ConfigFetcher.callCount = -1;
        FbConfig.adLimit = 0;
        FbConfig.flag = false;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void fetch(String url) throws Exception {
        AdManager.forwardConfig(new AdManager.AppConfigBuilder().setAppId(url).setChannel("google").setRegion("ID").setListener(new AdManager.Listener() {
            @Override
            public void track(String event, Map<String, String> map) {
                if ("fb_config".equals(event)) {
                    statuses.add(map.get("setup-finish-triumph-attain"));
                }
            }

            @Override
            public void onInit() {
            }
        }).build());
        ConfigFetcher.fetchConfig();
        for (int i = 0; i < 200 && statuses.size() < 2; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void answerSetsTheLimitAndStoresTheFlag() throws Exception {
        server = AdConfigServer.start("{\"fb_ad_limit\":3,\"fb_flag\":true}");
        fetch(server.url());
        assertEquals(Arrays.asList("0", "1"), statuses);
        assertEquals(3, FbConfig.adLimit);
        assertTrue(FbConfig.flag);
        assertEquals("true", PreferenceStore.getString("fb_config", ""));
    }

    @Test
    public void failedRequestIsTrackedAndChangesNothing() throws Exception {
        server = AdConfigServer.start("{\"fb_ad_limit\":3,\"fb_flag\":true}");
        server.stop();
        fetch(server.url());
        assertEquals(Arrays.asList("0", "-1"), statuses);
        assertEquals(0, FbConfig.adLimit);
    }
}
