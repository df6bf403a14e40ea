package Brimetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.weltetra.drama.mbuniess.MainActivity;
import com.weltetra.drama.mbuniess.PushMessagingService;
import com.weltetra.drama.mbuniess.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A received push is shown as the custom notification whose tap opens MainActivity with the push extras. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifierTest {

    @Test
    public void receivedPushIsShownAndItsTapCarriesThePushExtras() {
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("push_type", "reward0");
        data.put("country", "TH");
        data.put("title", "Your reward");
        data.put("body", "Come back for coins");
        data.put("skit_id", "s-77");
        data.put("push_time", "1700000000");
        data.put("is_test", "1");
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(R.layout.firebase_small_layout1, n.contentView.getLayoutId());
        assertEquals(R.layout.firebase_big_layout1, n.bigContentView.getLayoutId());
        assertNotNull(nm.getNotificationChannel(PushMessagingService.CHANNEL_ID));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("s-77", tap.getStringExtra("skit_id"));
        assertEquals("reward0", tap.getStringExtra("push_type"));
        assertEquals("1700000000", tap.getStringExtra("push_time"));
        assertEquals("1", tap.getStringExtra("push_drama_type"));
    }

    @Test
    public void videoPushWithAnUnreachableImageIsStillShown() throws Exception {
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("push_type", "video2");
        data.put("image", "http://127.0.0.1:1/cover.png");
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 200 && shadowOf(nm).size() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.layout.firebase_big_layout3, shadowOf(nm).getAllNotifications().get(0).bigContentView.getLayoutId());
    }
}
