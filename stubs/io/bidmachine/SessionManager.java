package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.os.SystemClock;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/** Stand-in for BidMachine SDK internals (not served): the user session: an id that is renewed when a resume comes after the reset time. */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    @NonNull
    public final List<Observer> observers = new CopyOnWriteArrayList<>();
    @NonNull
    public volatile String sessionId = UUID.randomUUID().toString();
    @Nullable
    public volatile Context context;
    public volatile long sessionResetAfterMs;
    public volatile long lastResumeMs;
    public volatile boolean started;

    @NonNull
    public static SessionManager get() {
        return INSTANCE;
    }

    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    public void addObserver(@NonNull Observer observer) {
        observers.add(observer);
    }

    public void attachContext(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /** Seconds after which a resume starts a new session; 0 keeps the session. */
    public void setSessionResetAfter(int seconds) {
        sessionResetAfterMs = seconds * 1000L;
    }

    public synchronized void resume() {
        long now = SystemClock.elapsedRealtime();
        boolean expired = started && sessionResetAfterMs > 0 && now - lastResumeMs > sessionResetAfterMs;
        lastResumeMs = now;
        if (started && !expired) {
            return;
        }
        if (expired) {
            sessionId = UUID.randomUUID().toString();
        }
        started = true;
        for (Observer observer : observers) {
            observer.onSessionStarted(sessionId);
        }
    }

    /** The app went to the background: the next resume measures the reset time from here. */
    public synchronized void pause() {
        lastResumeMs = SystemClock.elapsedRealtime();
    }

    /** Told when a session starts. */
    public interface Observer {
        void onSessionStarted(@NonNull String sessionId);
    }
}
