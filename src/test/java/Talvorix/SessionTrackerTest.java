package Talvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SessionTrackerTest {

    private final List<EventSession> reported = new ArrayList<>();
    private final DefaultSessionTracker tracker = new DefaultSessionTracker(
            (trackable, eventType, session, adsType, networkAdUnit, listener) -> reported.add(session));

    @Test
    public void finishReportsTheFirstStartedSessionAndForgetsTheKey() {
        SessionTrackable trackable = new SessionTrackable("ad-1", tracker);
        EventSession first = new EventSession();
        trackable.eventStart(TrackEventType.Load, first);
        trackable.eventStart(TrackEventType.Load, new EventSession());
        trackable.eventFinish(TrackEventType.Load, AdsType.Banner, null, null);

        assertEquals(1, reported.size());
        assertSame(first, reported.get(0));
        assertTrue(first.getEndTime() >= first.getStartTime());
        assertTrue(tracker.sessions.isEmpty());
    }

    @Test
    public void clearedOrUnstartedEventsReportWithoutSession() {
        SessionTrackable trackable = new SessionTrackable(tracker);
        trackable.eventStart(TrackEventType.Show, null);
        trackable.clearEvent(TrackEventType.Show);
        trackable.eventFinish(TrackEventType.Show, AdsType.Interstitial, null, null);

        assertEquals(1, reported.size());
        assertNull(reported.get(0));
    }
}
