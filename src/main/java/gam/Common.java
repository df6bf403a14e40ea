package gam;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.AdaptiveLogger;

/**
 * Shared helpers of the adapter: a logger tagged with its owner's name.
 */
public final class Common {

    public static final class Logger {
        @NonNull
        public final String tag;

        public Logger(@NonNull String tag) {
            this.tag = tag;
        }

        public boolean isEnabled() {
            return AdaptiveLogger.isEnabled();
        }

        public void log(@NonNull String message) {
            AdaptiveLogger.debug(tag, message);
        }
    }
}
