package logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Log sink of a mediation adapter, so its Kwai listeners write to the adapter's log.
 */
public interface AdapterLogger {
    void logInfo(@NonNull String info);

    void logError(@NonNull String message, @Nullable Throwable th);
}
