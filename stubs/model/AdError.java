package model;

import androidx.annotation.NonNull;

/** Stand-in for BidMachine SDK internals (not served): a rendering element's error, by its message. */
public class AdError {
    @NonNull
    public final String message;

    public AdError(@NonNull String message) {
        this.message = message;
    }

    @NonNull
    public static AdError fromThrowable(@NonNull Throwable throwable) {
        return new AdError(String.valueOf(throwable.getMessage()));
    }
}
