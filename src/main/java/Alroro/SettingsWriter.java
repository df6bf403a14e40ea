/*
 * Static shortcut that stores a string under the given key in PreferenceStore.
 */
package Alroro;

public abstract class SettingsWriter {
    public static void saveString(String key, String value) {
        PreferenceStore.getInstance().putString(key, value);
    }
}
