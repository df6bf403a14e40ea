package gam;

import androidx.annotation.NonNull;

import java.util.function.Supplier;

/**
 * Logging whose message is built only when the logger is enabled.
 */
public final class LogUtils {

    public static final class Lazy {
        public static void log(@NonNull Common.Logger logger, @NonNull Supplier<String> message) {
            if (logger.isEnabled()) {
                logger.log(message.get());
            }
        }
    }
}
