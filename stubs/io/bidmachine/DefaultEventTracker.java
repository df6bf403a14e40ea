package io.bidmachine;

import androidx.annotation.NonNull;
import events.EventConfig;
import events.EventTracker;

/** Stand-in for BidMachine SDK internals (not served): tracks ad events under the event settings. */
public class DefaultEventTracker implements EventTracker {
    @NonNull
    public final EventConfig eventConfig;

    public DefaultEventTracker(@NonNull EventConfig eventConfig) {
        this.eventConfig = eventConfig;
    }
}
