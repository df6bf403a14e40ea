package tracker;

import analytics.LogReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event tracking, as the Dart side reports it: events go into the event log of
 * analytics/LogReporter, marked core or business, and are uploaded with its batches. Parameter
 * values are sent in their string form.
 */
public class EventTracker {

    public static void reportCoreEvent(String eventName, Map<String, Object> parameters) {
        LogReporter.logEvent(eventName, toStrings(parameters), true);
    }

    public static void reportBusinessEvent(String eventName, Map<String, Object> parameters) {
        LogReporter.logEvent(eventName, toStrings(parameters), false);
    }

    private static Map<String, String> toStrings(Map<String, Object> parameters) {
        Map<String, String> values = new HashMap<>();
        if (parameters != null) {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return values;
    }
}
