package io.bidmachine.analytics;

import android.content.Context;

/** Stand-in for BidMachine SDK internals (not served): BidMachine's analytics module; it keeps the application context it is started with. */
public final class BidMachineAnalytics {
    public static volatile Context context;

    public static void initialize(Context context) {
        BidMachineAnalytics.context = context.getApplicationContext();
    }
}
