package io.bidmachine;

import androidx.annotation.NonNull;
import android.content.Context;
import http.UserAgentRegistry;

/** Stand-in for BidMachine SDK internals (not served): networking needs only the user agent, which the start registers; this checks it is there. */
public class DefaultNetworkBootstrap implements NetworkBootstrap {
    public volatile boolean ready;

    @Override
    public void initialize(@NonNull Context context) {
        ready = UserAgentRegistry.source != null;
    }
}
