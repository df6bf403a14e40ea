package configuration;

import android.content.Context;

import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.protobuf.InitResponse;

/** Stand-in for BidMachine SDK internals (not served): applies the analytics part of an init response. No init response is ever received here
 * (the init server is an ad service and is not rebuilt), so it only starts analytics. */
public final class AnalyticsConfigurator {
    public static void configure(Context context, String host, InitResponse initResponse, String idfa) {
        BidMachineAnalytics.initialize(context);
    }
}
