/*
 * Per-trackable session bookkeeping: clearing one event or all events, starting and finishing
 * events. Because it extends EventReporter, each tracker can also report directly. The sessions
 * for a trackable are identified by getTrackingKey.
 */
package Talvorix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;

public interface SessionTracker extends EventReporter {

    void clearEvent(@NonNull Quatenor_2 trackable,
                    @NonNull TrackEventType eventType);

    void clear(@NonNull Quatenor_2 trackable);

    void eventStart(@NonNull Quatenor_2 trackable,
                    @NonNull TrackEventType eventType,
                    @Nullable EventSession eventSession);

    void eventFinish(@NonNull Quatenor_2 trackable,
                     @NonNull TrackEventType eventType,
                     @Nullable AdsType adsType,
                     @Nullable Toxicophobia.Hearthstead_2 networkAdUnit,
                     @Nullable Hearthstead_2 eventListener);

}
