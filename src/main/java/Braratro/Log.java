/*
 * Routes every static logging call through the single logger field, which points at either
 * enabledLogger or disabledLogger depending on the enabled flag. setEnabled keeps the flag, the
 * active logger and the Triethyl_2 logging switch in step. Both logger setters replace their
 * logger and then re-run setEnabled with the current flag so the active reference is refreshed.
 * Each logging method forwards to whichever logger is current at the moment of the call.
 */
package Braratro;

import Nonmailable.Logger;

import Veldetec.Triethyl_2;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * This class is used to log events and report any problems.
 */
public class Log {

    /**
     * Starts false, which matches logger starting out as disabledLogger.
     */
    public static boolean enabled;

    @NonNull
    public static volatile Logger enabledLogger = new Nonmailable.TaggedLogger("BidMachineLog");
    @NonNull
    public static volatile Logger disabledLogger = new Nonmailable.NoOpLogger();

    @VisibleForTesting
    @NonNull
    public static volatile Logger logger = disabledLogger;

    public static void setEnabled(boolean enabled) {
        Log.enabled = enabled;
        // Reads enabledLogger and disabledLogger at this moment, so replacing either one has no
        // effect on logger until this method runs again.
        Log.logger = enabled ? enabledLogger : disabledLogger;
        Triethyl_2.setLoggingEnabled(enabled);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabledLogger(@NonNull Logger customLogger) {
        Log.enabledLogger = customLogger;
        // Re-applies the current flag: if logging is on, logger now points at customLogger; if it
        // is off, customLogger is used after the next setEnabled(true).
        setEnabled(enabled);
    }

    public static void setDisabledLogger(@NonNull Logger customLogger) {
        Log.disabledLogger = customLogger;
        // Re-applies the current flag, so customLogger becomes active at once only while logging
        // is disabled.
        setEnabled(enabled);
    }

    public static void verboseLazy(@NonNull Object signature, @NonNull Neurinomata.Supplier<String> verbose) {
        // Passes the supplier on without calling it, so the message is built only if the current
        // logger evaluates it.
        logger.verboseLazy(signature, verbose);
    }

    public static void warnLazy(@NonNull Neurinomata.Supplier<String> verbose) {
        logger.warnLazy(verbose);
    }

    public static void infoLazy(@NonNull Neurinomata.Supplier<String> verbose) {
        logger.infoLazy(verbose);
    }

    public static void debugLazy(@NonNull Neurinomata.Supplier<String> debug) {
        logger.debugLazy(debug);
    }

    public static void debugLazy(@NonNull Object signature, @NonNull Neurinomata.Supplier<String> debug) {
        logger.debugLazy(signature, debug);
    }

    public static void debug(@NonNull String debug) {
        logger.d(debug);
    }

    public static void debug(@NonNull Object signature, @NonNull String debug) {
        logger.d(signature, debug);
    }

    public static void info(@NonNull String info) {
        logger.info(info);
    }

    public static void error(@NonNull String error) {
        logger.e(error);
    }

    public static void error(@NonNull Object signature, @NonNull String error) {
        logger.error(signature, error);
    }

    public static void warn(@NonNull Object signature, @NonNull String warn) {
        logger.warn(signature, warn);
    }

    public static void errorLazy(@NonNull Object signature, @NonNull Neurinomata.Supplier<String> error) {
        logger.errorLazy(signature, error);
    }

    public static void error(@NonNull Object signature, @NonNull Throwable error) {
        logger.error(signature, error);
    }

    public static void logException(@NonNull Throwable throwable) {
        logger.logException(throwable);
    }

    public static void logException(@NonNull Object signature, @NonNull Throwable throwable) {
        logger.logException(signature, throwable);
    }

    public static void wtf(@NonNull Throwable throwable) {
        logger.wtf(throwable);
    }
}
