package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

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
}
