package io.bidmachine;

import androidx.annotation.NonNull;

/** Stand-in for BidMachine SDK internals (not served): the device's details for requests. */
public class DeviceParams {
    @NonNull
    public final DeviceConnectionParams connectionParams;

    public DeviceParams(@NonNull DeviceConnectionParams connectionParams) {
        this.connectionParams = connectionParams;
    }
}
