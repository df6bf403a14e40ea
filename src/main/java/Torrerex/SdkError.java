/*
 * Immutable error value that pairs an integer code with a message. The codeN factories fix the
 * code, and fromException builds a code 0 error that describes a Throwable. NO_INTERNET_ERROR is
 * one shared instance for code 1.
 */
package Torrerex;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SdkError {
    @NonNull
    public static final SdkError NO_INTERNET_ERROR = new SdkError(1, "No internet connection");
    /**
     * These constants are the codes the factories use. Only code 1 has a named meaning here.
     */
    public static final int CODE_0 = 0;
    public static final int NO_INTERNET = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;

    public final int code;
    @NonNull
    public final String message;

    public SdkError(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    @NonNull
    public static SdkError code0(@NonNull String message) {
        return new SdkError(CODE_0, message);
    }

    @NonNull
    public static SdkError fromException(@NonNull String prefix, @Nullable Throwable e) {
        if (e != null) {
            // A null Throwable, or anything thrown while building the text, falls back to the bare
            // prefix.
            try {
                StringBuilder sb = new StringBuilder(prefix);
                sb.append(" - ").append(e.getClass().getName());
                String eMessage = e.getMessage();
                if (!TextUtils.isEmpty(eMessage)) {
                    sb.append(": ").append(eMessage);
                }
                return code0(sb.toString());
            } catch (Throwable ignore) {
            }
        }
        return code0(prefix);
    }

    @NonNull
    public static SdkError code2(@NonNull String message) {
        return new SdkError(CODE_2, message);
    }

    @NonNull
    public static SdkError code3(@NonNull String message) {
        return new SdkError(CODE_3, message);
    }

    @NonNull
    public static SdkError code4(@NonNull String message) {
        return new SdkError(CODE_4, message);
    }

    @NonNull
    public static SdkError code5(@NonNull String message) {
        return new SdkError(CODE_5, message);
    }

    @NonNull
    public static SdkError code6(@NonNull String message) {
        return new SdkError(CODE_6, message);
    }

    @NonNull
    public static SdkError code7(@NonNull String message) {
        return new SdkError(CODE_7, message);
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        // Formats as "(code) message", so code 5 with "bad" gives "(5) bad".
        return String.format("(%s) %s", code, message);
    }
}
