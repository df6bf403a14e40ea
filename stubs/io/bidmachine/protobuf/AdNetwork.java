package io.bidmachine.protobuf;

import androidx.annotation.NonNull;

/** Stand-in for BidMachine SDK internals (not served): one ad network an init response names. */
public final class AdNetwork {
    @NonNull
    private final String name;

    public AdNetwork(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
