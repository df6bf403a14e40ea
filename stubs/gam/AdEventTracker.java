package gam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import error.AdapterError;
import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import tracking.EventData;

/** Stand-in for BidMachine SDK internals (not served): what tracks an adapter's ad events. */
public interface AdEventTracker {
    void track(@NonNull TrackEventType eventType, @NonNull AdsFormat adsFormat, @NonNull EventData auctionResponse,
               @Nullable AdapterError bmError);
}
