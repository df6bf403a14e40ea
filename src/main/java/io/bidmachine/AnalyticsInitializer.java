/*
 * Offers two analytics entry points: initialize passes the context, host, init response and idfa
 * to AnalyticsConfigurator, and initializeAnalytics starts BidMachineAnalytics, discarding any
 * Throwable it raises.
 */
package io.bidmachine;

import configuration.AnalyticsConfigurator;

import android.content.Context;

import io.bidmachine.analytics.BidMachineAnalytics;
import io.bidmachine.protobuf.InitResponse;

public class AnalyticsInitializer {
    public void initialize(Context context, String host,
                           InitResponse initResponse, String idfa) {
        AnalyticsConfigurator.configure(context, host, initResponse, idfa);
    }

    public static void initializeAnalytics(Context context) {
        try {
            BidMachineAnalytics.initialize(context);
        } catch (Throwable ignore) {}
    }
}
