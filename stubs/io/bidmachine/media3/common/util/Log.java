/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): logging to logcat. */
package io.bidmachine.media3.common.util;

public final class Log {
    private Log() {}

    /** Logs a warning. */
    public static void Melsafen(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
