/*
 * The start command's host (see README): Robolectric starts the app as Android would (BaseApplication, then
 * MainActivity), the Flutter embedding stand-in calls configureFlutterEngine, and this console plays the Dart side.
 * Each line `<channel> <method> <json arguments>` goes to that channel as a method call (`ad` stands for
 * `com.weltetra.drama/ad`); `view jowo_player <json>` creates that platform view. It prints what came back and
 * every call that the native side makes to Dart. It is not a test: surefire runs only *Test classes.
 */
package host;

import android.os.Looper;

import com.weltetra.drama.mbuniess.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DartConsole {

    @Test
    public void run() throws Exception {
        HostServers.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        dart.setDartListener((channel, call, result) -> {
            System.out.println("native -> dart: " + channel + " " + call.method + " " + call.arguments);
            if (result != null) result.success(null);
        });
        System.out.println("ready: <channel> <method> <json arguments>, e.g. device getDeviceBrand {}");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length < 2) {
                pump(200, null);
                continue;
            }
            String channel = parts[0].contains("/") ? parts[0] : "com.weltetra.drama/" + parts[0];
            Object args = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            if (parts[0].equals("view")) {
                PlatformView view = activity.getFlutterEngine().getPlatformViewsController()
                        .createView(parts[1], 1, args);
                System.out.println(view == null ? "no view factory for " + parts[1]
                        : "view: " + view.getView().getClass().getName());
                pump(3000, null);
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
            pump(20000, answered);
        }
    }

    /** Runs the main looper, its clock moving with the real one, until the call is answered (and a little after), or the time is up. */
    private static void pump(long millis, AtomicBoolean answered) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long quietUntil = Long.MAX_VALUE;
        while (System.currentTimeMillis() < Math.min(end, quietUntil)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (answered != null && answered.get() && quietUntil == Long.MAX_VALUE) {
                quietUntil = System.currentTimeMillis() + 500;
            }
            Thread.sleep(20);
        }
        if (answered != null && !answered.get()) System.out.println("(no answer yet)");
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
