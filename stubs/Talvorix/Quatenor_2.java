package Talvorix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;

/** Stand-in for BidMachine SDK internals (not served): something whose ad events are tracked, grouped by its key. */
public interface Quatenor_2 {
    @NonNull
    Object getTrackingKey();

    @Nullable
    AdExtension.EventConfiguration getEventConfiguration();

    @Nullable
    List<String> getTrackingUrls(@NonNull TrackEventType eventType);

    void clear();

    void clearEvent(@NonNull TrackEventType eventType);

    void eventStart(@NonNull TrackEventType eventType, @Nullable EventSession eventSession);

    void eventFinish(@NonNull TrackEventType eventType, @Nullable AdsType adsType,
                     @Nullable Hearthstead_2 eventListener, @Nullable Toxicophobia.Hearthstead_2 networkAdUnit);
}
