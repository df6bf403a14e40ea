/*
 * Shared constants: an empty string, a localhost URL, a scale factor, a retry count and a debug
 * flag.
 */
package Torrerex;

import androidx.annotation.NonNull;

public class SdkDefaults {
    @NonNull
    public static final String EMPTY = "";
    @NonNull
    public static final String LOCAL_URL = "https://localhost";
    public static final float SCALE = 3;
    public static final int RETRY_COUNT = 5;
    public static final boolean DEBUG_ENABLED = true;
}
