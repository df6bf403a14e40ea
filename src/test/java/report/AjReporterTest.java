package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import analytics.ApiClient;
import analytics.LogReporterTest;

import device.ReferrerInfo;

import eventserver.EventServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The install referrer: read at start, posted by postAJ, and awaited by runDelayed. */
@RunWith(RobolectricTestRunner.class)
public class AjReporterTest {

    @Test
    public void postSendsTheReferrerWithASignedQuery() throws Exception {
        LogReporterTest.wifi();
        EventServer server = new EventServer(0);
        try {
            ApiClient.instance = new ApiClient(server.url());
            ReferrerInfo.referrerUrl = "utm_source=ads&utm_campaign=drama";
            ReferrerInfo.referrerTimestampServer = 1700000000L;
            AjReporter.post(RuntimeEnvironment.getApplication());
            LogReporterTest.await(() -> server.received("/log/referrer").size() == 1);
            JSONObject body = server.received("/log/referrer").get(0);
            assertEquals("utm_source=ads&utm_campaign=drama", body.getString("refer"));
            assertEquals(1700000000L, body.getLong("referrer_timestamp_server"));
            assertTrue(body.getString("query").contains("channel_name=google"));
        } finally {
            ReferrerInfo.referrerUrl = "";
            server.stop();
        }
    }

    @Test
    public void runDelayedRunsOnceTheReferrerIsKnownButNotForAFinishedActivity() {
        assertTrue("without Play the read ends at start", ReferrerInfo.fetched);
        int[] runs = {0};
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        ReferrerInfo.runDelayed(live, () -> runs[0]++);
        ActivityController<Activity> closing = Robolectric.buildActivity(Activity.class).setup();
        ReferrerInfo.runDelayed(closing.get(), () -> runs[0] += 10);
        closing.get().finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }
}
