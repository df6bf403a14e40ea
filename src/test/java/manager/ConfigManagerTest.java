package manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import core.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The config manager loads the config stored under "config" once and answers its lookups from it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void answersLookupsFromTheStoredConfig() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance(app);
        PreferenceStore.putString("config", "{\"code\":1,\"data\":{"
                + "\"soList\":[{\"sid\":5,\"attributes\":[{\"key\":\"speed\",\"value\":\"x\"}]},"
                + "{\"sid\":5,\"attributes\":[{\"key\":\"Speed\",\"value\":\"y\"}]}],"
                + "\"items\":[{\"id\":3,\"values\":[{\"text\":\"2.5\"}],\"enabled\":true,\"value9\":0.5,\"defaultValue\":0.8}]}}");
        ConfigManager manager = new ConfigManager();
        manager.getConfig(app);

        assertEquals("y", manager.getSlotValue(5, "SPEED"));
        assertEquals(2.5, manager.getFirstValue(3), 0);
        assertTrue(manager.isEnabled(3));
        // 13000 is an app-open (format 9) id, 1000 a rewarded one (the default).
        assertEquals(0.5, manager.getRankValue(3, 13000), 0);
        assertEquals(0.8, manager.getRankValue(3, 1000), 0);
        assertEquals(1.0, manager.getRankValue(4, 13000), 0);
    }
}
