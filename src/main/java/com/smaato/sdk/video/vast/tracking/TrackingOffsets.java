/*
 * Groups offset-based VAST trackings by the percentage of video duration at which they should
 * fire. fromOffsetMap turns each tracking's offset string into a percentage and buckets it. During
 * playback, getTrackingsToFire returns every unprocessed tracking whose percentage the playhead
 * has reached. The caller then calls markProcessed on each one, because getTrackingsToFire never
 * marks anything and would return the same trackings again.
 */
package com.smaato.sdk.video.vast.tracking;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.collections.Sets;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.utils.VastVideoPlayerTimeConverterUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Prepares {@link Tracking} elements for firing. It keeps track of which of them have already
 * been sent out, and allows to query for tracking elements that ought to be sent given a certain
 * playhead position (in milliseconds).
 */
public final class TrackingOffsets {

    @NonNull
    public final SparseArray<Set<Tracking>> trackingsByPercentage;
    @NonNull
    public final Set<Tracking> processedTrackings = Collections.synchronizedSet(new HashSet<>());

    @NonNull
    public static TrackingOffsets fromOffsetMap(
            @NonNull Map<VastEvent, List<Tracking>> trackingByEvent,
            long videoDurationMs, @NonNull Logger logger) {

        final SparseArray<Set<Tracking>> trackingsByPercentage = new SparseArray<>();

        // Events outside EVENTS_WITH_OFFSET are never read from the map, so their trackings are
        // left out.
        for (VastEvent event : VastEvent.EVENTS_WITH_OFFSET) {
            Objects.onNotNull(trackingByEvent.get(event), list -> {
                for (Tracking tracking : list) {
                    final int percentage = VastVideoPlayerTimeConverterUtils.convertOffsetStringToPercentage(
                            tracking.offset,
                            videoDurationMs,
                            logger);
                    // A negative percentage is dropped, so that tracking can never fire.
                    if (percentage >= 0) {
                        addTracking(trackingsByPercentage, tracking, percentage);
                    }
                }
            });
        }

        return new TrackingOffsets(trackingsByPercentage);
    }

    /**
     * Trackings with the same percentage share one set. append adds a key missing from the array;
     * SparseArray.append is cheapest when keys come in rising order.
     */
    public static void addTracking(SparseArray<Set<Tracking>> trackingsByPercentage, Tracking tracking, int percentage) {
        Set<Tracking> trackings = trackingsByPercentage.get(percentage);
        if (trackings != null) {
            trackings.add(tracking);
        } else {
            trackings = new HashSet<>();
            trackings.add(tracking);
            trackingsByPercentage.append(percentage, trackings);
        }
    }

    public TrackingOffsets(SparseArray<Set<Tracking>> trackingsByPercentage) {
        this.trackingsByPercentage = trackingsByPercentage;
    }

    /**
     * Call this method to find out which of the stored {@link Tracking} items should be retrieved at
     * any given time, and then marked as processed using {@link #markProcessed(Tracking)}.
     *
     * @param currentPositionMs The current playhead position, in milliseconds.
     * @return A set of tracking items that ought to be handled based on {@code currentPositionMs}.
     */
    @NonNull
    public Set<Tracking> getTrackingsToFire(Logger logger, long currentPositionMs, long videoDurationMs) {
        final Set<Tracking> trackingsToFire = new HashSet<>();

        // This guard prevents the division by zero in the loop below.
        if (videoDurationMs == 0) {
            logger.warning(LogDomain.VAST, "Video duration is 0");
            return trackingsToFire;
        }

        for (int i = 0; i < trackingsByPercentage.size(); i++) {
            // The multiplication comes first and integer division rounds down. For example, at
            // 15000 ms of 60000 ms, 100*15000/60000 = 25, so a 25 key fires and a 26 key waits
            // until 15600 ms.
            if (trackingsByPercentage.keyAt(i) <= 100 * currentPositionMs / videoDurationMs) {
                // Processed trackings are filtered out, but nothing is marked here.
                trackingsToFire.addAll(Sets.retainToSet(this.trackingsByPercentage.valueAt(i),
                        tracking -> !processedTrackings.contains(tracking)));
            }
        }

        return trackingsToFire;
    }

    public void markProcessed(@NonNull Tracking tracking) {
        processedTrackings.add(tracking);
    }
}
