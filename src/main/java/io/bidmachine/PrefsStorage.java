package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.internal.RestrictionMode;

import java.util.Map;
import java.util.Set;

/**
 * BidMachine's stored values, kept in the app's shared preferences.
 */
public final class PrefsStorage {
    private static final String PREFS_NAME = "BidMachinePref";

    private PrefsStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, @Nullable String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static final String KEY_SESSION_TIME = "session_time";
    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_FIRST_SEEN_TIME = "first_seen_time";
    private static final String KEY_RESTRICTION_MODE = "restriction_mode";

    /** When the current session started, 0 if none has or there is no context. */
    public static long getSessionTime(@Nullable Context context) {
        return context == null ? 0 : prefs(context).getLong(KEY_SESSION_TIME, 0);
    }

    public static void setSessionTime(@NonNull Context context, long time) {
        prefs(context).edit().putLong(KEY_SESSION_TIME, time).apply();
    }

    /** When the SDK first ran in this install, stored on the first call. */
    public static long getInstallTime(@Nullable Context context) {
        return context == null ? 0 : timeOnce(context, KEY_INSTALL_TIME);
    }

    /** When the SDK first saw this device, stored on the first call. */
    public static long getFirstSeenTime(@NonNull Context context) {
        return timeOnce(context, KEY_FIRST_SEEN_TIME);
    }

    private static long timeOnce(@NonNull Context context, @NonNull String key) {
        SharedPreferences prefs = prefs(context);
        long time = prefs.getLong(key, 0);
        if (time == 0) {
            time = System.currentTimeMillis();
            prefs.edit().putLong(key, time).apply();
        }
        return time;
    }

    /** The mode of the last applied init response; NONE without one. */
    @NonNull
    public static RestrictionMode getRestrictionMode(@Nullable Context context) {
        String name = context == null ? null : prefs(context).getString(KEY_RESTRICTION_MODE, null);
        return name == null ? RestrictionMode.NONE : RestrictionMode.valueOf(name);
    }

    public static void setRestrictionMode(@NonNull Context context, @NonNull RestrictionMode mode) {
        prefs(context).edit().putString(KEY_RESTRICTION_MODE, mode.name()).apply();
    }

    /** Drops every stored value but those under the keys kept. */
    public static void reset(@NonNull Context context, @Nullable Set<String> keep) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
            if (keep == null || !keep.contains(entry.getKey())) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }
}
