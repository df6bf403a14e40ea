package Braratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import Veldetec.Triethyl_2;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void enablingTheSdkLogOpensTheMraidLoggerToo() {
        Log.setEnabled(false);
        Triethyl_2.logDebug("JS", () -> "hidden");
        Log.error("hidden too");
        assertTrue(ShadowLog.getLogsForTag("MraidLog").isEmpty());

        Log.setEnabled(true);
        Triethyl_2.logDebug("JS", () -> "shown");
        Log.error(this, "broken");
        List<ShadowLog.LogItem> mraid = ShadowLog.getLogsForTag("MraidLog");
        assertEquals(1, mraid.size());
        assertEquals("[JS] shown", mraid.get(0).msg);
        assertEquals("[LogTest] broken", ShadowLog.getLogsForTag("BidMachineLog").get(0).msg);
        Log.setEnabled(false);
    }
}
