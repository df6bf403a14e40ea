package io.bidmachine;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void coreStartTracksTheResumedActivityAndRenewsAnExpiredSession() throws Exception {
        BidMachineCore.sInitStarted.set(false);
        ActivityTracker.registered.set(false);
        BidMachineCore.getInstance().initialize(RuntimeEnvironment.getApplication(), "1", null);
        for (int i = 0; i < 200 && !ActivityTracker.registered.get(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        SessionManager.get().setSessionResetAfter(1);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), ActivityTracker.getCurrentActivity());
        Thread.sleep(200);
        String session = SessionManager.get().getSessionId();

        first.pause();
        Thread.sleep(200);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ActivityTracker.getCurrentActivity());
        Thread.sleep(200);
        assertNotEquals(session, SessionManager.get().getSessionId());
    }
}
