/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.core.log;

import androidx.annotation.NonNull;

public interface Logger {
    void log(@NonNull LogLevel level, @NonNull LogDomain domain, @NonNull String message, Object... args);

    default void warning(@NonNull LogDomain domain, @NonNull String message, Object... args) {
        log(LogLevel.WARNING, domain, message, args);
    }
}
