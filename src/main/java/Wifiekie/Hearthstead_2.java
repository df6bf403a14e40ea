package Wifiekie;

import android.os.Bundle;

/**
 * Reads a value of a parameter bundle as a string.
 */
public final class Hearthstead_2 {
    private Hearthstead_2() {
    }

    /** The value under key as a string, or defaultValue when the key is absent or null. */
    public static String Hearthstead(Bundle bundle, String key, String defaultValue) {
        Object value = bundle.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
