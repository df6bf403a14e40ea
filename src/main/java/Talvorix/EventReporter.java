/*
 * Single sink that receives a finished tracking event with its trackable, type, optional session,
 * ads type, network ad unit and listener.
 */
package Talvorix;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventReporter {

    void report(@NotNull Quatenor_2 trackable,
                @NotNull TrackEventType eventType,
                @Nullable EventSession eventSession,
                @Nullable AdsType adsType,
                @Nullable Toxicophobia.Hearthstead_2 networkAdUnit,
                @Nullable Hearthstead_2 eventListener);

}
