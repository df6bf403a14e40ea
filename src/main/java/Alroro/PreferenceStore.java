/*
 * Wraps one SharedPreferences file, created on first use and cached in a static map under its
 * name. A missing app context is tolerated: writes do nothing and reads fall back.
 */
package Alroro;

import android.content.SharedPreferences;

import java.util.HashMap;

public final class PreferenceStore {
    public static final HashMap CACHE = new HashMap();
    public SharedPreferences preferences;

    /**
     * Mode 0 is Context.MODE_PRIVATE; without an app context, preferences stays null.
     */
    public PreferenceStore(String name) {
        if (SdkCore.appContext != null) {
            preferences = SdkCore.appContext.getSharedPreferences(name, 0);
        }

    }

    /**
     * Returns null until SdkCore.appContext is set. Once created, the instance is cached in CACHE
     * and reused.
     */
    public static PreferenceStore getInstance() {

        PreferenceStore jowospUtils = (PreferenceStore)CACHE.get("jowospUtils");
        if ((jowospUtils == null) && (SdkCore.appContext != null)) {
            synchronized(PreferenceStore.class) {
                // The map is re-read under the lock, so two threads that both missed create only
                // one store.
                if ((jowospUtils = (PreferenceStore)CACHE.get("jowospUtils")) == null) {
                    jowospUtils = new PreferenceStore("jowospUtils");
                    CACHE.put("jowospUtils", jowospUtils);
                }
            }
        }

        return jowospUtils;
    }

    public final void putString(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }

    }

    public final String getString(String key, String defaultValue) {
       // Without preferences this returns "", not defaultValue.
       return preferences != null ? preferences.getString(key, defaultValue) : "";
    }

    // Stores the time of the last cache check under the key "b"
    public final void putLastTime(long time) {
        if (preferences != null) {
            // apply writes asynchronously, so the value is visible in memory at once but may reach
            // disk later.
            preferences.edit().putLong("b", time).apply();
        }

    }
}
