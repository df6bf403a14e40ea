package Ref;

import android.util.Log;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;

/**
 * Singleton holder of {@link Logger}
 */
public final class LoggerHolder {

    public static final LogLevel DEFAULT_LEVEL = LogLevel.WARNING;

    /**
     * Volatile so that double-checked readers never see a partially built logger.
     */
    public static volatile Logger instance;

    @NonNull
    public static Logger getInstance() {
        // Falls back to the default level, with an error logged, when initialize was never called.
        if (instance == null) {
            synchronized (LoggerHolder.class) {
                if (instance == null) {
                    Log.e(LoggerHolder.class.getName(), "Logger was not initialized! Going to initialize with a default console log level");
                    initialize(DEFAULT_LEVEL);
                }
            }
        }
        return instance;
    }

    /**
     * Once initialized with a certain {@link LogLevel}, the log level can't be changed.
     *
     * @param level minimum level of messages written to the console
     */
    public static void initialize(@NonNull LogLevel level) {
        Objects.requireNonNull(level);
        // Only the first call takes effect; later levels are silently ignored.
        if (instance == null) {
            synchronized (LoggerHolder.class) {
                if (instance == null) {
                    // The build type is always RELEASE here, whatever level is passed.
                    final Valneza_2.Hearthstead_2 buildType = Valneza_2.Hearthstead_2.RELEASE;
                    final Valneza_2 logger = new Valneza_2(buildType);
                    logger.Hearthstead(new AndroidLogger(level));
                    instance = logger;
                }
            }
        }
    }
}
