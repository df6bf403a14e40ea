package errors;

import androidx.annotation.NonNull;

/**
 * An ad load or show failure of a network ad: a code and a message.
 */
public class AdError {
    public static final int INTERNAL = 1;
    public static final int INCORRECT_CONTENT = 2;

    public final int code;
    @NonNull
    public final String message;

    public AdError(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    /** A load that lacks a required mediation parameter. */
    @NonNull
    public static AdError missingParam(@NonNull String key) {
        return new AdError(INCORRECT_CONTENT, key + " is missing");
    }

    /** A failure caught as an exception. */
    @NonNull
    public static AdError fromException(@NonNull String message, @NonNull Throwable t) {
        return new AdError(INTERNAL, message + ": " + t);
    }

    @NonNull
    @Override
    public String toString() {
        return code + ": " + message;
    }
}
