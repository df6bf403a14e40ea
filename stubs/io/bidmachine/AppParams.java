package io.bidmachine;

import androidx.annotation.NonNull;

/** Stand-in for BidMachine SDK internals (not served): the app's details for requests. */
public class AppParams {
    @NonNull
    public final AppInfoSource source;

    public AppParams(@NonNull AppInfoSource source) {
        this.source = source;
    }
}
