package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import eventserver.EventServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Events go through the Room log to the event server, as the app's tracker channel sends them. */
@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {

    private EventServer server;

    @Before
    public void setUp() throws Exception {
        wifi();
        onWorker(() -> { // the log file outlives a test
            LogReporter.getDatabase().clearAllTables();
            return null;
        });
    }

    /** Robolectric's default network has no type name; a device on Wi-Fi has one. */
    public static void wifi() {
        NetworkInfo ni = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(ni, "mTypeName", "WIFI");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ni);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    public interface Check {
        boolean done() throws Exception;
    }

    public static void await(Check check) throws Exception {
        for (int i = 0; i < 1000; i++) {
            if (check.done()) return;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static <T> T onWorker(Callable<T> read) throws Exception {
        return LogReporter.executor.submit(read).get();
    }

    static int rows(int type) throws Exception {
        return onWorker(() -> LogReporter.getDatabase().logDao().getLogsByTypeAndStatus(type, 0, 100).size()
                + LogReporter.getDatabase().logDao().getLogsByTypeAndStatus(type, 1, 100).size());
    }

    @Test
    public void coreAndBusinessEventsAreStoredThenUploaded() throws Exception {
        server = new EventServer(0);
        ApiClient.instance = new ApiClient(server.url());
        Map<String, String> params = new HashMap<>();
        params.put("vid", "42");
        LogReporter.logEvent("play_start", params, true);
        LogReporter.logEvent("page_view", null, false);
        LogReporter.logEvent("play_end", params, true);
        for (int i = 0; i < 1000 && !(rows(1) == 2 && rows(2) == 1); i++) {
            Thread.sleep(20); // the main looper, which runs the uploads, stays still until all three are stored
        }
        assertTrue(rows(1) == 2 && rows(2) == 1);
        LogReporter.logEvent("play_pause", params, true); // the fourth unsent row starts the upload
        await(() -> server.received("/log/core").size() + server.received("/log/app").size() >= 2
                && rows(1) == 0 && rows(2) == 0);

        int core = 0;
        for (JSONObject body : server.received("/log/core")) {
            for (int i = 0; i < body.getJSONArray("payload").length(); i++, core++) {
                JSONObject event = body.getJSONArray("payload").getJSONObject(i);
                assertEquals("1", event.getString("change-technique-way-tactic"));
                assertTrue(event.getString("happening-emblem-label-symbol").startsWith("play_"));
            }
        }
        assertEquals(3, core);
        assertEquals("page_view", server.received("/log/app").get(0).getJSONArray("payload")
                .getJSONObject(0).getString("happening-emblem-label-symbol"));
    }

    @Test
    public void failedUploadKeepsTheRowsForTheNextFlush() throws Exception {
        server = new EventServer(0);
        int port = Integer.parseInt(server.url().replaceAll(".*:(\\d+)/", "$1"));
        server.stop();
        ApiClient.instance = new ApiClient(server.url());
        for (int i = 0; i < 4; i++) {
            LogReporter.logEvent("e" + i, null, false);
        }
        await(() -> rows(2) == 4);
        Thread.sleep(1000);
        await(() -> onWorker(() -> LogReporter.getDatabase().logDao().countByStatus(0)) == 4);

        server = new EventServer(port);
        LogReporter.flushAsync(2);
        await(() -> rows(2) == 0);
        int sent = 0;
        for (JSONObject body : server.received("/log/app")) {
            sent += body.getJSONArray("payload").length();
        }
        assertEquals(4, sent);
    }
}
