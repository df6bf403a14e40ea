/*
 * Listener that extends TrackingListener with a callback for ad tracking events, carrying event
 * type, ad format, event info and nullable image type details.
 */
package adtracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.TrackEventType;

public interface AdTrackEventListener extends tracking.TrackingListener {

    void onTrackEvent(@NonNull TrackEventType eventType, @NonNull AdsFormat adsFormat, @NonNull tracking.TrackEventInfo eventInfo, @Nullable imagetype.ImageTypeInfo imageTypeInfo);
}
