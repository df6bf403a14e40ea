/*
 * Plain stand-in for the Shumeng anti-fraud SDK (cn.shuzilm.core), which is not served. It answers
 * the calls sdk.ShumengHelper makes so the app's code runs: the query id is made once per process
 * for the package and channel, there is no device label or open anonymous id, and setData only keeps the values.
 */
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Main {

    public interface Listener {
        void handler(String value);
    }

    private static final Map<String, String> DATA = new HashMap<>();
    private static String queryId;

    public static void init(Context context, String key, boolean debug) {
    }

    public static synchronized void getQueryID(Context context, String channel, String message, boolean track, Listener listener) {
        if (queryId == null) {
            queryId = UUID.nameUUIDFromBytes((context.getPackageName() + channel).getBytes()).toString();
        }
        listener.handler(queryId);
    }

    public static void getDeviceLabel(int scene, Listener listener) {
        listener.handler("");
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static synchronized void setData(String key, String value) {
        DATA.put(key, value);
    }
}
