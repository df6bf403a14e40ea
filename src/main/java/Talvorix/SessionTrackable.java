/*
 * Trackable that forwards its clear, start and finish calls to a SessionTracker, passing itself as
 * the trackable. The tracker then keys sessions by this object's tracking key. The no-key
 * constructor gives each instance a random UUID key, so its sessions are not shared with other
 * instances.
 */
package Talvorix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;

import java.util.UUID;

public class SessionTrackable extends TrackableBase {

    @NonNull
    private final SessionTracker sessionTracker;

    public SessionTrackable(@NonNull SessionTracker sessionTracker) {
        this(UUID.randomUUID(), sessionTracker);
    }

    /**
     * Each call below passes this object to the shared tracker. Sessions are kept under
     * trackingKey, so two instances built with an equal key read and clear the same sessions.
     */
    public SessionTrackable(@NonNull Object trackingKey,
                            @NonNull SessionTracker sessionTracker) {
        super(trackingKey);
        this.sessionTracker = sessionTracker;
    }

    @Override
    public void clear() {
        sessionTracker.clear(this);
    }

    @Override
    public void clearEvent(@NonNull TrackEventType eventType) {
        sessionTracker.clearEvent(this, eventType);
    }

    @Override
    public void eventStart(@NonNull TrackEventType eventType,
                           @Nullable EventSession eventSession) {
        sessionTracker.eventStart(this, eventType, eventSession);
    }

    @Override
    public void eventFinish(@NonNull TrackEventType eventType,
                            @Nullable AdsType adsType,
                            @Nullable Hearthstead_2 eventListener,
                            @Nullable Toxicophobia.Hearthstead_2 networkAdUnit) {
        // Argument order differs between the two interfaces: networkAdUnit comes before
        // eventListener in the tracker call.
        sessionTracker.eventFinish(this, eventType, adsType, networkAdUnit, eventListener);
    }

}
