package Ref;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.util.Objects;

/**
 * Base for loggers whose minimum level is fixed once constructed; subclasses decide what is
 * loggable and where messages go.
 */
public abstract class BaseLogger {

    public final LogLevel level;

    public BaseLogger(@NonNull LogLevel level) {
        // A null level is rejected here, at construction, not at first log.
        this.level = Objects.requireNonNull(level);
    }

    public final LogLevel getLevel() {
        return this.level;
    }

    /**
     * Intended to be used as a guard before performing any operation before calling to {@link #log(LogLevel, String, String)}
     *
     * @param level to check for
     * @return true if log messages with such {@link LogLevel} should be actually logged
     */
    public abstract boolean isLoggable(@NonNull LogLevel level);

    /**
     * @param level   of a message
     * @param tag     a tag to be attached to message
     * @param message a string to log
     */
    public abstract void log(@NonNull LogLevel level, @NonNull String tag, @NonNull String message);
}
