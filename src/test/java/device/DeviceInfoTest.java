package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device channel's getters and stores, on DeviceInfo as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void gettersAnswerAfterAppStart() throws Exception {
        String id = DeviceInfo.getDeviceId();
        assertEquals(36, id.length());
        DeviceInfo.deviceUuid = null;
        assertEquals("the stored id is kept", id, DeviceInfo.getDeviceId());
        assertEquals("unknown", DeviceInfo.getSerial());
        assertEquals("robolectric", DeviceInfo.getModel());
        assertEquals("US", DeviceInfo.getCountry());
        assertEquals("020000000000", DeviceInfo.getMacAddressNoColons());
        JSONObject status = new JSONObject(DeviceInfo.getDeviceStatusJson());
        assertEquals("0", status.getString("io"));
        assertEquals(9, status.length());
    }

    @Test
    public void advertisingIdIsEmptyWithoutPlayServicesAndCachedOnceKnown() throws Exception {
        String[] answer = {null};
        DeviceInfo.fetchGoogleId(id -> answer[0] = id);
        analytics.LogReporterTest.await(() -> answer[0] != null);
        assertEquals("", answer[0]);

        DeviceInfo.saveString("app_data", "key_google_id", "gaid-1");
        DeviceInfo.fetchGoogleId(id -> answer[0] = id);
        assertEquals("a stored id answers at once", "gaid-1", answer[0]);
    }

    @Test
    public void userIdAndServerCountryAreStoredEncrypted() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE);
        DeviceInfo.saveUserId("u-1001");
        DeviceInfo.saveRealCountry("ID");
        assertEquals("u-1001", DeviceInfo.getUserId());
        assertEquals("ID", DeviceInfo.getRealCountry());
        assertNotEquals("u-1001", prefs.getString("key_user_id", null));
        assertFalse(prefs.getString("key_real_country", "").contains("ID"));

        DeviceInfo.saveUserId("");
        assertEquals("an empty id clears the stored one", "", DeviceInfo.getUserId());
        DeviceInfo.saveRealCountry("");
        assertEquals("an empty country keeps the stored one", "ID", DeviceInfo.getRealCountry());
        assertTrue(prefs.contains("key_real_country"));
    }
}
