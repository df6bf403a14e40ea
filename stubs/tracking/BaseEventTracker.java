package tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import error.AdapterError;
import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

/**
 * Stand-in for BidMachine SDK internals (not served): tracks ad events under an event configuration.
 * BidMachine's event server is an ad service and is not rebuilt: no event is sent.
 */
public class BaseEventTracker {
    @NonNull
    public final AdExtension.EventConfiguration configuration;

    public BaseEventTracker(@NonNull AdExtension.EventConfiguration configuration) {
        this.configuration = configuration;
    }

    public void trackEvent(@NonNull EventSource source, @NonNull TrackEventType eventType, @Nullable Object extras,
                           @Nullable AdsType adsType, @Nullable AdapterError error, @NonNull EventData data) {
    }
}
