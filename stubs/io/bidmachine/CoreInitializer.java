package io.bidmachine;

import androidx.annotation.Nullable;
import android.content.Context;
import support.ContextHolder;

/** Stand-in for BidMachine SDK internals (not served): sets up the SDK's process-wide parts: the
 * context holder, activity tracking and analytics. */
public class CoreInitializer {
    public static void init(@Nullable Context context) {
        ContextHolder.attach(context == null ? null : context.getApplicationContext());
        if (context != null) {
            ActivityTracker.register(context);
            AnalyticsInitializer.initializeAnalytics(context);
        }
    }
}
