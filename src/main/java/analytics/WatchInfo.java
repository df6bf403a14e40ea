package analytics;

import java.util.UUID;

/**
 * The id of this run of the app, sent with every uploaded event so the server can group a
 * session's events.
 */
public class WatchInfo {

    private static final String WATCH_ID = UUID.randomUUID().toString().replace("-", "");

    public static String getWatchId() {
        return WATCH_ID;
    }
}
