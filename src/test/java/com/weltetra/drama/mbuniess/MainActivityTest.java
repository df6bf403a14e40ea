package com.weltetra.drama.mbuniess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.TextView;

import analytics.ApiClient;
import analytics.LogReporterTest;

import device.DeviceInfo;

import host.HostServers;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** MainActivity's channels as Dart calls them through the Flutter embedding stand-in, the servers started first. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private DartExecutor dart;
    private final List<String> toDart = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServers() throws Exception {
        HostServers.start();
    }

    @Before
    public void start() throws Exception {
        ApiClient.instance = null;
        LogReporterTest.wifi();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        dart = controller.get().getFlutterEngine().getDartExecutor();
        dart.setDartListener((channel, call, result) -> {
            toDart.add(call.method + " " + call.arguments);
            if (result != null) result.success(null);
        });
        waitFor(drama.JowoSdkManager::isInitialized);
    }

    /** What came back: "ok", "error" (value is the code) or "notImplemented". */
    static final class Answer implements MethodChannel.Result {
        volatile String kind;
        Object value;

        public void success(Object result) {
            value = result;
            kind = "ok";
        }

        public void error(String errorCode, String errorMessage, Object errorDetails) {
            value = errorCode;
            kind = "error";
        }

        public void notImplemented() {
            kind = "notImplemented";
        }
    }

    private Answer call(String channel, String method, Object args) throws Exception {
        Answer answer = new Answer();
        dart.send("com.weltetra.drama/" + channel, new MethodCall(method, args), answer);
        waitFor(() -> answer.kind != null);
        return answer;
    }

    private Object ok(String channel, String method, Object args) throws Exception {
        Answer answer = call(channel, method, args);
        assertEquals(method + " " + answer.value, "ok", answer.kind);
        return answer.value;
    }

    private String error(String channel, String method, Object args) throws Exception {
        Answer answer = call(channel, method, args);
        assertEquals("error", answer.kind);
        return (String) answer.value;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        waitFor(done, Duration.ZERO, 500);
    }

    /** Waits some 20 ms a round, moving the main looper's clock on by step each round (as the console does). */
    private static void waitFor(BooleanSupplier done, Duration step, int rounds) throws Exception {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void everyChannelAnswersAnUnknownMethodNotImplemented() throws Exception {
        for (String channel : Arrays.asList("ad", "jowo", "device", "notification", "push", "native", "tracker")) {
            assertEquals(channel, "notImplemented", call(channel, "nope", null).kind);
        }
        assertEquals("notImplemented", call("jowo", "playVideo", map()).kind);
    }

    @Test
    public void adConsentAndReferrerPost() throws Exception {
        assertEquals(true, ok("ad", "setHasUserConsent", map("hasConsent", true)));
        assertEquals("INVALID_ARGUMENT", error("ad", "setHasUserConsent", map()));
        assertEquals(true, ok("ad", "postAJ", null));
        waitFor(() -> HostServers.events.received("/log/referrer").size() > 0);
    }

    @Test
    public void adInitAndRewardedShow() throws Exception {
        assertEquals("INVALID_ARGUMENT", error("ad", "initAdSDK", map()));
        // The ad layer fetches its config; it answers once MAX has started, some 10 s here.
        System.setProperty("ads.mtg.price", "2.0");
        System.setProperty("ads.bigo.price", "3.0");
        com.zalvaza.supergravitate.AdManager.instance = null; // a new ad layer, as in a new process
        Answer init = new Answer();
        dart.send("com.weltetra.drama/ad", new MethodCall("initAdSDK", map("config", map("region", "ID"))), init);
        waitFor(() -> HostServers.ads.requests > 0);
        Map<?, ?> shown = (Map<?, ?>) ok("ad", "showRewardAd", map("desc", "<b>Watch</b> to unlock", "isForce", false));
        assertEquals(0, shown.get("status"));
        assertEquals(60005, shown.get("code"));
        assertEquals("1207", shown.get("slotId"));
        TextView desc = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_desc);
        assertEquals("Watch to unlock", desc.getText().toString());
        waitFor(() -> init.kind != null, Duration.ofMillis(20), 1500);
        // Once started, the slot's bidders are asked: Bigo's bid loads an ad, and MTG's bid beats the cached one and loads.
        waitFor(() -> bids(1207).size() == 2, Duration.ofMillis(20), 500);
        sg.bigo.ads.api.AdBid bigo = bids(1207).get(0).getBigoRewardVideoAd().getBid();
        com.mbridge.msdk.mbbid.out.BidResponsed mtg = bids(1207).get(1).getBidResponse();
        assertEquals(map("slotId", "1207", "status", 2), ok("ad", "showRewardAd", map("isForce", true)));
        assertEquals("win", bigo.notice);
        assertTrue(mtg.notice, mtg.notice.startsWith("loss"));
    }

    /** The slot's cached ads that bids loaded, highest bid price first. */
    private static List<ads.CachedAdImpl> bids(long slot) {
        List<ads.CachedAdImpl> bids = new ArrayList<>();
        for (ads.CachedAdImpl ad : core.PlacementScheduler.loadedAds.getOrDefault(slot, new ArrayList<>())) {
            if ("2".equals(ad.details.bidType)) bids.add(ad);
        }
        bids.sort((a, b) -> Double.compare(b.details.price, a.details.price));
        return bids;
    }

    @Test
    public void jowoDramaDetail() throws Exception {
        assertEquals(true, ok("jowo", "isJowoInitialized", null));
        Map<?, ?> detail = (Map<?, ?>) ok("jowo", "requestDramaDetail", map("jowoVid", 101, "dramaNum", 2));
        assertEquals("5576678021001012", detail.get("fileId"));
        assertEquals(2, detail.get("dramaNum"));
        assertEquals("covers/101.jpg", detail.get("cover"));
        assertFalse(((String) detail.get("playerSign")).isEmpty());
        assertEquals("INVALID_ARGUMENT", error("jowo", "requestDramaDetail", map("jowoVid", 101)));
        assertEquals("REQUEST_FAILED", error("jowo", "requestDramaDetail", map("jowoVid", 999, "dramaNum", 1)));
    }

    private static List<?> vids(Object answer) {
        Map<?, ?> reply = (Map<?, ?>) answer;
        assertEquals(1, reply.get("code"));
        List<Object> vids = new ArrayList<>();
        for (Object item : (List<?>) ((Map<?, ?>) reply.get("data")).get("dataList")) vids.add(((Map<?, ?>) item).get("vid"));
        return vids;
    }

    @Test
    public void jowoFeedsSearchAndLanguage() throws Exception {
        assertEquals(Arrays.asList(101, 102), vids(ok("jowo", "requestFeedListByBlockId", map("page", 1, "pageSize", 2, "blockId", 6))));
        assertEquals(Arrays.asList(101, 103), vids(ok("jowo", "requestFeedListByVidList", map("vidList", Arrays.asList(101, "x", 103)))));
        assertEquals("INVALID_ARGUMENT", error("jowo", "requestFeedListByVidList", map("vidList", Arrays.asList("x"))));
        assertEquals(Collections.singletonList(102), vids(ok("jowo", "searchFeedList", map("name", "Contract"))));
        assertEquals(true, ok("jowo", "setContentLanguage", map("language", "es")));
        assertEquals("INVALID_ARGUMENT", error("jowo", "setContentLanguage", null));
    }

    @Test
    public void deviceGettersAndSettings() throws Exception {
        assertEquals(Build.BRAND, ok("device", "getDeviceBrand", null));
        assertEquals(Build.MODEL, ok("device", "getSystemModel", null));
        assertEquals(Build.VERSION.RELEASE, ok("device", "getSystemVersion", null));
        assertEquals("US", ok("device", "getRegion", null));
        assertEquals("wifi", ok("device", "getNetworkType", null));
        assertEquals(DeviceInfo.getDeviceId(), ok("device", "getUUID", null));
        assertEquals(DeviceInfo.getDeviceId(), ok("device", "getDeviceId", null));
        assertFalse(((String) ok("device", "getMac", null)).contains(":"));
        assertEquals("0", new JSONObject((String) ok("device", "getDeviceStatus", null)).getString("iw"));
        for (String getter : Arrays.asList("getAndroidId", "getImei", "getSerial", "getReferrerUrl",
                "getReferrerTimestampServer", "getInstallTimestampServer")) {
            ok("device", getter, null);
        }
        assertEquals("", ok("device", "getAaid", null));
        ok("device", "saveUserId", "u42");
        assertEquals("u42", DeviceInfo.getUserId());
        ok("device", "setServerIpCountry", "IDN");
        assertEquals("ID", DeviceInfo.getRealCountry());
        ok("device", "setServerIpCountry", null);
        assertEquals("ID", DeviceInfo.getRealCountry());
    }

    private static boolean uploaded(String path, String event) throws Exception {
        for (JSONObject body : HostServers.events.received(path)) {
            if (body.getJSONArray("payload").toString().contains("\"" + event + "\"")) return true;
        }
        return false;
    }

    @Test
    public void deviceAntiCheatRequestReportsTheShumengIdToTheEventServer() throws Exception {
        assertEquals(true, ok("device", "requestAntiCheat", null));
        LogReporterTest.await(() -> uploaded("/log/ad", "get_sm_id"));
    }

    @Test
    public void notificationShowCancelPermissionAndSettings() throws Exception {
        NotificationManager nm = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        ok("notification", "showPersistentNotification", map("desc", "New episode", "btn", "Watch"));
        assertEquals(1, shadowOf(nm).size());
        ok("notification", "cancelPersistentNotification", null);
        assertEquals(0, shadowOf(nm).size());

        assertEquals(false, ok("notification", "checkNotificationPermission", null));
        Answer request = new Answer();
        Answer again = new Answer();
        dart.send("com.weltetra.drama/notification", new MethodCall("requestNotificationPermission", null), request);
        dart.send("com.weltetra.drama/notification", new MethodCall("requestNotificationPermission", null), again);
        assertNull("waits for the dialog", request.kind);
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        controller.get().onRequestPermissionsResult(9001, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(true, request.value);
        assertEquals(true, again.value);
        assertEquals(true, ok("notification", "checkNotificationPermission", null));

        ok("notification", "openNotificationSettings", null);
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    }

    @Test
    public void pushTokenAndPayloadsReachDart() throws Exception {
        assertEquals("TOKEN_ERROR", error("push", "fetchFirebaseToken", null));
        Robolectric.buildService(PushMessagingService.class).create().get().onNewToken("tok-1");
        waitFor(() -> toDart.contains("onNewToken tok-1"));
        controller.newIntent(new Intent().putExtra("skit_id", "s-7").putExtra("push_type", "video2"));
        waitFor(() -> toDart.stream().anyMatch(s -> s.startsWith("onPushNotification") && s.contains("skit_id=s-7")));
    }

    @Test
    public void nativePreloadLifecycle() throws Exception {
        int taskId = (Integer) ok("native", "preloadVideo", map("fileId", "5576678021001011", "psign", "sig"));
        waitFor(() -> toDart.stream().anyMatch(s -> s.startsWith("onPreloadComplete") && s.contains("taskId=" + taskId)));
        assertTrue(toDart.stream().anyMatch(s -> s.startsWith("onPreloadStart")));
        assertTrue(((String) ok("native", "getPreloadUrl", map("fileId", "5576678021001011"))).endsWith("/5576678021001011"));
        assertEquals(true, ok("native", "stopPreload", map("fileId", "5576678021001011")));
        assertEquals("", ok("native", "getPreloadUrl", map("fileId", "5576678021001011")));
        assertEquals("TASK_NOT_FOUND", error("native", "stopPreload", map("fileId", "5576678021001011")));
        assertEquals("INVALID_ARGUMENT", error("native", "stopPreload", map()));
        assertEquals("INVALID_ARGUMENT", error("native", "preloadVideo", map("fileId", "5576678021001011")));
        ok("native", "preloadVideo", map("fileId", "", "psign", "sig"));
        waitFor(() -> toDart.stream().anyMatch(s -> s.startsWith("onPreloadError")));
    }

    @Test
    public void nativeToastScreenshotReviewAndTimer() throws Exception {
        ok("native", "showToast", "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        int flags = controller.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        ok("native", "setAllowScreenshot", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(false, ok("native", "requestReview", null));
        assertEquals(true, ok("native", "timerHidePreloadView", null));
        waitFor(() -> toDart.contains("requestGy null"));
    }

    @Test
    public void trackerEventsAreLoggedThenUploaded() throws Exception {
        assertEquals(true, ok("tracker", "reportCoreEvent", map("eventName", "app_open", "parameters", map("n", 1))));
        assertEquals(true, ok("tracker", "reportBusinessEvent", map("eventName", "drama_click")));
        assertEquals("INVALID_ARGUMENT", error("tracker", "reportCoreEvent", map()));
        for (int i = 0; i < 3; i++) ok("tracker", "reportBusinessEvent", map("eventName", "e" + i)); // the batch is full
        LogReporterTest.await(() -> uploaded("/log/core", "app_open") && uploaded("/log/app", "drama_click"));
    }

    @Test
    public void playerViewPlays() throws Exception {
        assertNotNull(controller.get().getFlutterEngine().getPlatformViewsController()
                .createView("jowo_player", 1, map("fileId", "5576678021001011", "playerSign", "sig")));
        waitFor(() -> toDart.stream().anyMatch(s -> s.contains("event=onPlay")));
    }
}
