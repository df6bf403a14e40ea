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
    public void trackerKeepsTheResumedActivityAndRenewsAnExpiredSession() throws Exception {
        ActivityTracker.register(RuntimeEnvironment.getApplication());
        SessionManager.get().setSessionResetAfter(1);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), ActivityTracker.getCurrentActivity());
        Thread.sleep(200);
        String session = SessionManager.get().getSessionId();

        first.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ActivityTracker.getCurrentActivity());
        Thread.sleep(200);
        assertNotEquals(session, SessionManager.get().getSessionId());
    }
}
