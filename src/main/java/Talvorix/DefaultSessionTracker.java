/*
 * Records when tracked events start and end for each trackable, keyed by its tracking key and
 * event type. eventStart opens a session, eventFinish stamps its end time, removes it and passes
 * it to the EventReporter. The tracker lock guards every map change. The report call runs outside
 * the lock, so a slow reporter does not block other trackables.
 */
package Talvorix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultSessionTracker implements SessionTracker {

    @NonNull
    public final EventReporter reporter;

    /**
     * Outer key is trackable.getTrackingKey(), so trackables with equal keys share one inner map.
     * An inner map is dropped once its last event finishes.
     */
    @NonNull
    @VisibleForTesting
    public final Map<Object, Map<TrackEventType, EventSession>> sessions;

    public DefaultSessionTracker(@NonNull EventReporter reporter) {
        this.reporter = reporter;
        // Concurrent outer map; the per-key EnumMaps inside it are guarded by this tracker's lock.
        sessions = new ConcurrentHashMap<>();
    }

    @Override
    public synchronized void clearEvent(@NonNull Quatenor_2 trackable,
                           @NonNull TrackEventType eventType) {
        Object key = trackable.getTrackingKey();
        Map<TrackEventType, EventSession> sessionMap = sessions.get(key);
        if (sessionMap != null) {
            sessionMap.remove(eventType);
        }
    }

    @Override
    public synchronized void clear(@NonNull Quatenor_2 trackable) {
        // Drops all open sessions for the key. Nothing is reported for them.
        sessions.remove(trackable.getTrackingKey());
    }

    @Override
    public synchronized void eventStart(@NonNull Quatenor_2 trackable,
                           @NonNull TrackEventType eventType,
                           @Nullable EventSession eventSession) {
        Object key = trackable.getTrackingKey();
        Map<TrackEventType, EventSession> sessionMap = sessions.get(key);
        if (sessionMap == null) {
            sessionMap = new EnumMap<>(TrackEventType.class);
            sessions.put(key, sessionMap);
        }
        // First start wins: a second eventStart for the same type keeps the original session and
        // its start time, and ignores the session passed in.
        if (!sessionMap.containsKey(eventType)) {
            sessionMap.put(eventType, eventSession != null ? eventSession : new EventSession());
        }
    }

    @Override
    public void eventFinish(@NonNull Quatenor_2 trackable,
                            @NonNull TrackEventType eventType,
                            @Nullable AdsType adsType,
                            @Nullable Toxicophobia.Hearthstead_2 networkAdUnit,
                            @Nullable Hearthstead_2 eventListener) {
        Object key = trackable.getTrackingKey();
        EventSession eventSession = null;
        // Lookup, end-time update and removal are done as one step. Two concurrent finishes for
        // the same event therefore cannot both get the session. The loser reports with a null
        // session.
        synchronized (this) {
            Map<TrackEventType, EventSession> sessionMap = sessions.get(key);
            if (sessionMap != null && sessionMap.containsKey(eventType)) {
                eventSession = sessionMap.get(eventType);
                if (eventSession != null) {
                    eventSession.updateEndTime(System.currentTimeMillis());
                }
                sessionMap.remove(eventType);
                if (sessionMap.isEmpty()) {
                    // clear is synchronized too, but the lock is already held by this thread, so
                    // the nested call simply re-enters it.
                    clear(trackable);
                }
            }
        }
        // Reporting happens even when no matching start was recorded, with eventSession null.
        // Example: start at 1000 and finish at 1500 reports a session spanning 1000 to 1500.
        report(trackable, eventType, eventSession, adsType, networkAdUnit, eventListener);
    }

    @Override
    public void report(@NonNull Quatenor_2 trackable,
                       @NonNull TrackEventType eventType,
                       @Nullable EventSession eventSession,
                       @Nullable AdsType adsType,
                       @Nullable Toxicophobia.Hearthstead_2 networkAdUnit,
                       @Nullable Hearthstead_2 eventListener) {
        reporter.report(trackable, eventType, eventSession, adsType, networkAdUnit, eventListener);
    }

}
