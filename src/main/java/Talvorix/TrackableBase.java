/*
 * Base trackable that holds an immutable tracking key and returns null for both the event
 * configuration and the tracking URLs. The key is used as a map key by trackers, so its equals and
 * hashCode decide which trackables share sessions.
 */
package Talvorix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;
import java.util.UUID;

public abstract class TrackableBase implements Quatenor_2 {

    @NonNull
    private final Object trackingKey;

    /**
     * A random UUID gives each instance a distinct key unless one is supplied.
     */
    public TrackableBase() {
        this(UUID.randomUUID());
    }

    public TrackableBase(@NonNull Object trackingKey) {
        this.trackingKey = trackingKey;
    }

    @NonNull
    @Override
    public Object getTrackingKey() {
        return trackingKey;
    }

    @Nullable
    @Override
    public AdExtension.EventConfiguration getEventConfiguration() {
        return null;
    }

    @Nullable
    @Override
    public List<String> getTrackingUrls(@NonNull TrackEventType eventType) {
        return null;
    }

}
