package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.webkit.WebSettings;

/** Stand-in for BidMachine SDK internals (not served): the device's web user agent, read once. */
public class UserAgentManager {
    @Nullable
    public static volatile String userAgent;

    public static void initialize(@NonNull Context context) {
        getUserAgent(context);
    }

    @NonNull
    public static String getUserAgent(@NonNull Context context) {
        String value = userAgent;
        if (value == null) {
            try {
                value = WebSettings.getDefaultUserAgent(context);
            } catch (Throwable t) {
                value = System.getProperty("http.agent", "");
            }
            userAgent = value;
        }
        return value;
    }
}
