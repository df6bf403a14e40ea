package Wifiekie;

import android.os.Bundle;

/**
 * Reads a value of a parameter bundle as a string.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The value under key as a string, or defaultValue when the key is absent or null. */
    public static String getString(Bundle bundle, String key, String defaultValue) {
        Object value = bundle.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
