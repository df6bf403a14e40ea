package com.zalvaza.supergravitate;

import android.app.Activity;
import android.app.Application;

import adconfig.AdConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    static final String CONFIG = "{\"appIds\":[{\"id\":\"adm\",\"appId\":\"ca-app-pub-1\"},{\"id\":\"pgl\",\"appId\":\"pgl-1\"},"
            + "{\"id\":\"bigo\",\"appId\":\"bigo-1\"},{\"id\":\"mtg\",\"appId\":\"mtgApp&mtgKey\"},{\"id\":\"kw\",\"appId\":\"kwToken&kwApp\"},"
            + "{\"id\":\"trx\",\"appId\":\"trx-1\"},{\"id\":\"sur\",\"appId\":\"sur-1\"}],"
            + "\"soList\":[{\"sid\":1001,\"to\":3000,\"so\":[{\"id\":\"mx\",\"si\":\"max-unit\",\"we\":100,\"wt\":2000},{\"id\":\"adm\",\"si\":\"adm-unit\",\"we\":0,\"wt\":2000}]}]}";

    AdConfigServer server;
    final List<String> events = new ArrayList<>();
    boolean inited;

    @Before
    public void setUp() throws Exception {
        server = AdConfigServer.start(CONFIG);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        System.setProperty("ads.fill", "true");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void idle(long ms) throws Exception {
        for (int i = 0; i < ms / 50; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void init() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.forwardConfig(new AdManager.AppConfigBuilder().setContext(app).setAppId(server.url()).setChannel("google")
                .setListener(new AdManager.Listener() {
                    @Override
                    public void track(String event, Map<String, String> map) {
                        events.add(event);
                    }

                    @Override
                    public void onInit() {
                        inited = true;
                    }
                }).build());
        idle(3000);
        System.out.println("requests=" + server.requests + " initialized=" + AdManager.getInstance().initialized + " ready=" + AdManager.getInstance().ready + " inited=" + inited);
        final String[] res = new String[1];
        sdk.RewardAdManager.getInstance().show(activity, new sdk.RewardAdManager.Listener() {
            public void onSuccess(HashMap<String, String> m) { res[0] = "ok " + m; }
            public void onFailed(int code, String msg, HashMap<String, String> m) { res[0] = "fail " + code + " " + msg; }
        }, "", true);
        for (int k = 0; k < 40 && res[0] == null; k++) idle(500);
        System.out.println("RESULT=" + res[0] + " events=" + events);
    }
}
