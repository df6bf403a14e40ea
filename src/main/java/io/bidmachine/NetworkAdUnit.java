package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.protobuf.Waterfall;

/**
 * One ad unit of a network that a load targets.
 */
public interface NetworkAdUnit {
    /** The network's own id of the unit. */
    @NonNull
    String getId();

    /** The waterfall's configuration of the unit. */
    @NonNull
    Waterfall.Configuration.AdUnit getAdUnit();
}
