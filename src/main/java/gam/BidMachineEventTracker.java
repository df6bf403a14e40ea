/*
 * Tracks ad events by forwarding each AdEventTracker call to BaseEventTracker, which is built from
 * an event configuration.
 */
package gam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import error.AdapterError;
import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;
import tracking.BaseEventTracker;
import tracking.EventData;
import tracking.EventSource;

public class BidMachineEventTracker extends BaseEventTracker implements AdEventTracker {

    public BidMachineEventTracker(@NonNull AdExtension.EventConfiguration data) {
        super(data);
    }

    @Override
    public void track(@NonNull TrackEventType eventType, @NonNull AdsFormat adsFormat, @NonNull EventData auctionResponse, @Nullable AdapterError bmError) {
        // Each call gets a fresh EventSource; the format supplies only its ads type, and the other
        // arguments pass straight through.
        trackEvent(new EventSource(), eventType, null, adsFormat.getAdsType(), bmError, auctionResponse);
    }
}
