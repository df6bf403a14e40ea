package Confluxibility;

import analytics.LogReporter;

import java.util.Map;

/**
 * Event tracking of the tracking SDK: analytics/LogReporter's event log.
 */
public class Premeditates_2 {

    /** A plain event, sent at once when the device is online. */
    public static void Unhallows(String event, Map<String, String> values) {
        LogReporter.logSimpleEvent(event, values);
    }

    /** An event marked core ({@code core} true) or business, uploaded with its batch. */
    public static void Renvidex(String event, Map<String, String> values, boolean core) {
        LogReporter.logEvent(event, values, core);
    }
}
