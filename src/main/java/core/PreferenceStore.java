/*
 * Wraps the app's private shared preferences file, named after the package, for string reads and
 * writes. getInstance must run first, because only the constructor sets the static preferences
 * field that getString and putString lock on. putString commits synchronously.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {

    public static PreferenceStore instance;
    public static SharedPreferences preferences;

    /**
     * Each construction overwrites the shared static preferences field.
     */
    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public static String getString(String key, String defaultValue) {
        synchronized (preferences) {
            return preferences.getString(key, defaultValue);
        }
    }

    public static void putString(String key, String value) {
        synchronized (preferences) {
            preferences.edit()
                    .putString(key, value)
                    .commit();
        }
    }
}
