/*
 * Maps each VAST beacon event to the URLs to ping for it, and remembers which events are done.
 * getUrls returns nothing for a handled event. getUrls never marks an event, so callers must call
 * markHandled after firing.
 */
package com.smaato.sdk.video.vast.tracking;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores the URLs that ought to be pinged for each VAST event. After a certain event has already been
 * handled, any subsequent call for the same event will be denied.
 */
public class EventBeacons {

    @NonNull
    public final Map<VastBeaconEvent, Collection<String>> urlsByEvent;
    @NonNull
    public final Set<VastBeaconEvent> handledEvents = Collections.synchronizedSet(new HashSet<>());

    public EventBeacons(@NonNull Map<VastBeaconEvent, Collection<String>> urlsByEvent) {
        // Only the map is copied, so later changes to the caller's map are not seen here; the URL
        // collections are still shared.
        this.urlsByEvent = new HashMap<>(Objects.requireNonNull(urlsByEvent));
    }

    @NonNull
    public Set<String> getUrls(@NonNull VastBeaconEvent event) {
        if (handledEvents.contains(event)) {
            return Collections.emptySet();
        }
        // Missing keys and null values both end up as an empty set below.
        if (urlsByEvent.containsKey(event)) {
            final Collection<String> strings = urlsByEvent.get(event);

            if (strings != null) {
                // Copying into a set drops duplicate URLs, so ["a", "a", "b"] becomes {a, b}.
                return Collections.unmodifiableSet(new HashSet<>(strings));
            }
        }
        return Collections.emptySet();
    }

    /**
     * Consult this method before issuing any event beacon.
     */
    public boolean isHandled(@NonNull VastBeaconEvent event) {
        return handledEvents.contains(event);
    }

    public void markHandled(@NonNull VastBeaconEvent event) {
        handledEvents.add(event);
    }
}
