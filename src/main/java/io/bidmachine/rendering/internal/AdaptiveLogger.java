/*
 * Switchable static logger using the AdaptiveRendering tag. The error and debug entry points all
 * go through log, which formats the arguments and adds the sender as a prefix. Throwables go
 * through logThrowable instead. Every path checks isActive first, so nothing is produced until
 * setEnabled(true) is called.
 */
package io.bidmachine.rendering.internal;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class AdaptiveLogger {

    private static final String TAG = "AdaptiveRendering";

    /**
     * Starts as false. Because it is public, callers can change it directly as well as through
     * setEnabled.
     */
    public static boolean enabled = false;

    public static void log(Object sender, String message, boolean shouldLogError,
                           Object... args) {
        if (!isActive()) return;

        // If formatting fails, the exception is swallowed and the raw message is kept; for
        // example, "%d" with a String argument stays "%d".
        if (args != null && args.length != 0)
            try {
                message = String.format(message, args);
            } catch (Throwable ignored) {
            }

        // A sender whose toString is empty adds no prefix; a sender "A" turns "msg" into "[A]
        // msg".
        if (sender != null) {
            String senderString = sender.toString();
            if (!TextUtils.isEmpty(senderString))
                message = "[" + senderString + "] " + message;
        }

        // Only error messages are written to logcat
        if (shouldLogError)
            Log.e(TAG, message);
    }

    public static void logThrowable(Throwable throwable) {
        if (!isActive()) return;

        // Host lookup failures are printed through printStackTrace rather than Log.w under the
        // tag.
        if (throwable instanceof UnknownHostException) {
            throwable.printStackTrace();
        } else {
            Log.w(TAG, throwable);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AdaptiveLogger.enabled = enabled;
    }

    public static boolean isActive() {
        return isEnabled();
    }

    public static void error(Object sender, String message, Object... args) {
        log(sender, message, true, args);
    }

    public static void debug(Object sender, String message, Object... args) {
        log(sender, message, false, args);
    }

    public static void logError(String message, Object... args) {
        log(null, message, true, args);
    }

    public static void logDebug(String message, Object... args) {
        log(null, message, false, args);
    }

    public static void logException(Throwable throwable) {
        logThrowable(throwable);
    }
}
