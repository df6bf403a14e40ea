package utils;

import androidx.annotation.NonNull;

import logformat.TaggedLogger;
import loglevel.LogLevel;

/**
 * The SDK's log: lines and exceptions go to the logger that is set.
 */
public final class Logger {

    @NonNull
    public static volatile TaggedLogger logger = new TaggedLogger("BidMachine");

    public static void setLogger(@NonNull TaggedLogger logger) {
        Logger.logger = logger;
    }

    public static void log(@NonNull String message) {
        logger.log(null, message, LogLevel.Debug, null);
    }

    public static void logException(@NonNull Throwable throwable) {
        logger.log(null, String.valueOf(throwable.getMessage()), LogLevel.Error, throwable);
    }
}
