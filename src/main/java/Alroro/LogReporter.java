/*
 * Posts log content as JSON to a log host and discards the answer through EmptyResponseHandler.
 * getInstance is a double-checked lazy singleton, but send is static and needs no instance.
 */
package Alroro;

import okhttp3.MediaType;

public final class LogReporter {
    public static LogReporter instance;

    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    public static void send(String content, String path) {
        StringBuilder sb = new StringBuilder();
        // listed paths go to the stored log host, others to the default one
        sb.append(SdkCore.getInstance().trustedHosts.contains(path) ? PreferenceStore.getInstance().getString("logs", "https://sdk-log.drama.example/") : "https://sdk-log.drama.example/");
        // The path is appended right after the base host, which already ends in a slash.
        sb.append(path);
        new RequestCall(new JsonPostRequest(sb.toString(), content, MediaType.parse("application/json; charset=utf-8"))).enqueue(new EmptyResponseHandler());
    }
}
