package Valneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import Synerex.ProbeRecord;
import Synerex.SessionState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * The config dispatcher queues the backup SDKs of the ad config other than the given one and hands
 * them on one by one, registering itself on the session each time.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigDispatcherTest {

    @After
    public void tearDown() {
        config.ConfigManager.instance.config = null;
    }

    @Test
    public void queuesTheOtherBackupSdksAndHandsThemOn() {
        config.ConfigManager.instance.config = config.ConfigResponse.parse(
                "{\"code\":1,\"data\":{\"backup_sdk\":[\"mtg\",\"pgl\",\"adm\"]}}");
        SessionState session = new SessionState();
        session.sampleId = 7L;
        ConfigDispatcher dispatcher = new ConfigDispatcher(new ProbeRecord(), "pgl", session);
        assertEquals(Arrays.asList("mtg", "adm"), dispatcher.pending);

        dispatcher.dispatch("x");
        assertNull(session.dispatcher);
        ShadowLooper.idleMainLooper();
        assertSame(dispatcher, session.dispatcher);
        assertEquals(Arrays.asList("adm"), dispatcher.pending);
        dispatcher.dispatch("x");
        assertEquals(true, dispatcher.isEmpty());
    }
}
