/*
 * The start command's host (see README): Robolectric starts the app as Android would (BaseApplication, then
 * MainActivity), the Flutter embedding stand-in calls configureFlutterEngine, and this console plays the Dart side.
 * Each line `<channel> <method> <json arguments>` goes to that channel as a method call (`ad` stands for
 * `com.weltetra.drama/ad`); `view jowo_player <json>` creates that platform view. It prints what came back and
 * every call that the native side makes to Dart. It is not a test: surefire runs only *Test classes.
 */
package host;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import com.weltetra.drama.mbuniess.MainActivity;
import com.weltetra.drama.mbuniess.PushMessagingService;

import analytics.LogReporterTest;

import drama.JowoSdkManager;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DartConsole {

    @BeforeClass
    public static void startServers() throws Exception {
        HostServers.start();
    }

    @Test
    public void run() throws Exception {
        LogReporterTest.wifi();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        dart.setDartListener((channel, call, result) -> {
            System.out.println("native -> dart: " + channel + " " + call.method + " " + call.arguments);
            if (result != null) result.success(null);
        });
        // The app has started once the catalogue SDK's start has been answered (the Dart side polls isJowoInitialized).
        pump(10000, JowoSdkManager::isInitialized);
        System.out.println("ready: <channel> <method> <json arguments>, e.g. device getDeviceBrand {}");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length < 2) {
                pump(200, () -> false);
                continue;
            }
            String channel = parts[0].contains("/") ? parts[0] : "com.weltetra.drama/" + parts[0];
            Object args = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            if (host(parts[0], parts[1], args, controller)) {
                pump(3000, () -> false);
                continue;
            }
            if (parts[0].equals("view")) {
                PlatformView view = activity.getFlutterEngine().getPlatformViewsController()
                        .createView(parts[1], 1, args);
                System.out.println(view == null ? "no view factory for " + parts[1]
                        : "view: " + view.getView().getClass().getName());
                pump(3000, () -> false);
                continue;
            }
            AtomicBoolean answered = new AtomicBoolean();
            dart.send(channel, new MethodCall(parts[1], args), new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    System.out.println("success: " + result);
                    answered.set(true);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    System.out.println("error: " + errorCode + " " + errorMessage + " " + errorDetails);
                    answered.set(true);
                }

                @Override
                public void notImplemented() {
                    System.out.println("not implemented");
                    answered.set(true);
                }
            });
            pump(20000, answered::get);
        }
    }

    /**
     * What Android, Firebase and the user do around the app: `fcm token "<t>"` and `fcm message {data}` reach the
     * push service as Firebase would, `tap notification` opens the last notification shown, and
     * `permission grant|deny` answers the permission dialog.
     */
    @SuppressWarnings("unchecked")
    private static boolean host(String what, String how, Object args, ActivityController<MainActivity> controller) {
        MainActivity activity = controller.get();
        if (what.equals("fcm")) {
            PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
            if (how.equals("token")) {
                service.onNewToken((String) args);
            } else {
                service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData((Map<String, String>) args).build());
            }
        } else if (what.equals("tap")) {
            List<Notification> shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                    .getAllNotifications();
            controller.newIntent(shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent());
        } else if (what.equals("permission")) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            int answer = how.equals("grant") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            if (answer == PackageManager.PERMISSION_GRANTED) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            }
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, answer);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        } else {
            return false;
        }
        System.out.println("done: " + what + " " + how);
        return true;
    }

    /** Runs the main looper, its clock moving with the real one, until done (and a little after), or the time is up. */
    private static void pump(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long quietUntil = Long.MAX_VALUE;
        while (System.currentTimeMillis() < Math.min(end, quietUntil)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean() && quietUntil == Long.MAX_VALUE) {
                quietUntil = System.currentTimeMillis() + 500;
            }
            Thread.sleep(20);
        }
        if (millis > 3000 && !done.getAsBoolean()) System.out.println("(no answer yet)");
    }

    static Object toJava(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) list.add(toJava(array.opt(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
