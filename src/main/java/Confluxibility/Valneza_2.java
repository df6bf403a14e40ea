package Confluxibility;

import analytics.LogReporter;

/**
 * The stored events of the tracking SDK (analytics/LogReporter's log); both work on its executor,
 * so the SDK must have been started.
 */
public class Valneza_2 {

    /** Uploads the stored events of every priority. */
    public static void Pellavia() {
        for (int type = 0; type <= 2; type++) {
            LogReporter.flushAsync(type);
        }
    }

    /** Drops every stored event. */
    public static void Melsafen() {
        LogReporter.executor.execute(() -> LogReporter.getDatabase().clearAllTables());
    }
}
