/*
 * Trackable that carries a tracking key but ignores every clear, start and finish call. Nothing is
 * ever recorded or reported for it.
 */
package Talvorix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;

public class NoOpTrackable extends TrackableBase {

    /**
     * Uses the base default key, a random UUID.
     */
    public NoOpTrackable() {
    }

    public NoOpTrackable(@NonNull Object trackingKey) {
        super(trackingKey);
    }

    @Override
    public void clear() {
    }

    @Override
    public void clearEvent(@NonNull TrackEventType eventType) {
    }

    @Override
    public void eventStart(@NonNull TrackEventType eventType,
            @Nullable EventSession eventSession) {
    }

    @Override
    public void eventFinish(@NonNull TrackEventType eventType,
            @Nullable AdsType adsType,
            @Nullable Hearthstead_2 eventListener,
            @Nullable Toxicophobia.Hearthstead_2 networkAdUnit) {
    }

}
