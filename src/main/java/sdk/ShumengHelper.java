/*
 * Wraps the cn.shuzilm Main library. init starts it with the application context and a key.
 * requestForScene asks for a query id, then, from that callback, for a device label and a further
 * id, logging each step with its elapsed time through logEvent. Exceptions from the library are
 * swallowed, so a failure shows only as a missing event.
 */
package sdk;

import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.HashMap;

public final class ShumengHelper {

    public static void init(Context context, String key) {
        // A null context or an empty key skips init without any error.
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            Main.init(context.getApplicationContext(), key, false);
        } catch (Exception e) {
        }
    }

    public static void requestForScene(Context context, String channel, String deviceId, String ipCountry) {
        if (context == null) {
            return;
        }

        final Context appContext = context.getApplicationContext();
        final String queryChannel = TextUtils.isEmpty(channel) ? "google" : channel;
        final String device = deviceId == null ? "" : deviceId;
        final String country = ipCountry == null ? "" : ipCountry;
        // Example: a null device id with the country US gives &US.
        final String obj = device + "&" + country;
        long start = System.currentTimeMillis();
        try {
            Main.getQueryID(appContext, queryChannel, obj, true, id -> {
                                // Each elapsed time runs from just before its own request to its
                                // callback.
                                logEvent("get_sm_id", id, null, null, System.currentTimeMillis() - start);

                                long startLabel = System.currentTimeMillis();
                                Main.getDeviceLabel(1, l -> logEvent("get_sm_label", id, l, null, System.currentTimeMillis() - startLabel));

                                long startOaid = System.currentTimeMillis();
                                Main.getOpenAnmsID(appContext, o -> logEvent("get_sm_oaid", id, null, o, System.currentTimeMillis() - startOaid));
                            });
            Main.setData("device_id", device);
            Main.setData("ip_country", country);
        } catch (Exception e) {
        }
    }

    public static void logEvent(String event, String id, String label, String oaid, long elapsed) {
        HashMap<String, String> evts = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            evts.put("sm_id", id);
        }
        if (!TextUtils.isEmpty(label)) {
            evts.put("sm_label", label);
        }
        if (!TextUtils.isEmpty(oaid)) {
            evts.put("sm_oaid", oaid);
        }
        // status and time are always written; id, label and oaid are added only when non-empty.
        evts.put("status", "get");
        evts.put("time", String.valueOf(elapsed));
        analytics.LogReporter.logSimpleEvent(event, evts);
    }
}
