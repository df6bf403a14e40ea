/*
 * Writes log messages to the Android system log, filtering by a minimum level fixed at
 * construction and splitting each message at newlines and into chunks of at most 4000 characters.
 * The log method maps each level to an Android priority through toAndroidPriority and writes every
 * chunk with Log.println.
 */
package Ref;

import android.util.Log;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.util.Objects;

/**
 * The {@link BaseLogger} which writes logs to the android specific loggers like that: <br>
 * <p>
 * {@code
 * Log.println(level, tag, message);
 * }
 */
public class AndroidLogger extends BaseLogger {

    public AndroidLogger(@NonNull LogLevel level) {
        super(level);
    }

    public final int toAndroidPriority(LogLevel level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            case WARNING:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            default:
                throw new IllegalArgumentException("Unknown level: " + level);
        }
    }

    @Override
    public boolean isLoggable(@NonNull LogLevel level) {
        Objects.requireNonNull(level);
        // Levels compare by enum declaration order, so a message passes when its level is declared
        // at or after the configured minimum.
        return level.ordinal() >= getLevel().ordinal();
    }

    @Override
    public void log(@NonNull LogLevel level, @NonNull String tag, @NonNull String message) {
        Objects.requireNonNull(level);
        Objects.requireNonNull(tag);
        Objects.requireNonNull(message);

        final String tagNonNull = requireTag(tag);
        final int messageLength = message.length();
        // Each line is written in chunks of at most this many characters
        final int maxLogLength = 4000;

        int offset = 0;

        while (offset < messageLength) {
            int next = message.indexOf('\n', offset);
            if (next == -1) {
                next = messageLength;
            }

            // We have at least one line
            while (true) {
                // A 9000-character line with no newline is written as chunks 0 to 4000, 4000 to
                // 8000 and 8000 to 9000.
                final int end = Math.min(next, offset + maxLogLength);
                String stringChunk = message.substring(offset, end);
                Log.println(toAndroidPriority(level), tagNonNull, stringChunk);
                offset = end;

                if (end >= next) {
                    // Skips the newline itself; at the message end this moves offset past the
                    // length, which ends the outer loop.
                    offset += 1;
                    break;
                }
            }
        }
    }

    public final String requireTag(String tag) {
        Objects.requireNonNull(tag);
        return tag;
    }
}
