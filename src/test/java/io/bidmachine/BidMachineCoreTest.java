package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** BidMachine's core start as a host calls it: initialize(context, sourceId, callback). */
@RunWith(RobolectricTestRunner.class)
public class BidMachineCoreTest {

    private final AtomicInteger initialized = new AtomicInteger();
    private final InitializationCallback callback = initialized::incrementAndGet;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshCore() {
        BidMachineCore.sInstance = null;
        BidMachineCore.sInitStarted.set(false);
    }

    @Test
    public void initializeCallsBackOnceStarted() throws InterruptedException {
        BidMachineCore core = BidMachineCore.getInstance();
        core.initialize(context, "1", callback);
        for (int i = 0; i < 200 && initialized.get() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, initialized.get());
        assertTrue(core.isInitialized());
        assertFalse(core.isInitializing());
        assertEquals("1", core.getSourceId());
        assertTrue(core.getInstallTime(context) > 0);

        // Once started, a caller is told at once, whatever it passes.
        core.initialize(null, null, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, initialized.get());
    }

    @Test
    public void missingContextOrSourceIdStartsNothing() throws InterruptedException {
        BidMachineCore core = BidMachineCore.getInstance();
        core.initialize(null, "1", callback);
        core.initialize(context, "", callback);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, initialized.get());
        assertFalse(core.isInitializedOrInitializing());
    }
}
