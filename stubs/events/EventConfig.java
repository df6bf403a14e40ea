package events;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): the event tracking settings of the last init response. */
public class EventConfig {
    @Nullable
    public volatile Object configuration;

    public void update(@Nullable Object configuration) {
        this.configuration = configuration;
    }
}
