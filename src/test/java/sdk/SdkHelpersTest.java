package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import analytics.ApiClient;
import analytics.LogReporterTest;

import device.DeviceInfo;

import eventserver.EventServer;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification, anti-fraud and review calls the app's channels make. */
@RunWith(RobolectricTestRunner.class)
public class SdkHelpersTest {

    @Test
    public void persistentNotificationShowsThenCancels() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PersistentNotification.show(app, "Episode 3 is waiting", "Watch");
        Notification n = shadowOf(nm).getNotification(PersistentNotification.NOTIFICATION_ID);
        assertNotNull(n);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Episode 3 is waiting", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Watch", n.actions[0].title.toString());
        PersistentNotification.cancel(app);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void antiCheatRequestReportsTheShumengIdToTheEventServer() throws Exception {
        LogReporterTest.wifi();
        EventServer server = new EventServer(0);
        try {
            ApiClient.instance = new ApiClient(server.url());
            Application app = RuntimeEnvironment.getApplication();
            ShumengHelper.requestForScene(app, SdkConfig.get(app), DeviceInfo.getDeviceId(), "ID");
            AtomicReference<JSONObject> idEvent = new AtomicReference<>();
            LogReporterTest.await(() -> {
                for (JSONObject body : server.received("/log/ad")) {
                    JSONObject e = body.getJSONArray("payload").getJSONObject(0);
                    if ("get_sm_id".equals(e.getString("happening-emblem-label-symbol"))) idEvent.set(e);
                }
                return idEvent.get() != null;
            });
            assertFalse(idEvent.get().getString("sm_id").isEmpty());
            assertEquals("get", idEvent.get().getString("status"));
            assertEquals("google", SdkConfig.get(app));
        } finally {
            server.stop();
        }
    }

    @Test
    public void pushTokenFetchFailsCleanlyWithoutPlayServices() throws Exception {
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        LogReporterTest.await(token::isComplete);
        assertFalse(token.isSuccessful());
    }

    @Test
    public void reviewWithoutPlayStoreAnswersFalse() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Boolean> answer = new AtomicReference<>();
        ReviewHelper.requestReview(activity, answer::set);
        LogReporterTest.await(() -> answer.get() != null);
        assertFalse(answer.get());
    }
}
