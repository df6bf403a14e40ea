package io.bidmachine;

import androidx.annotation.NonNull;
import android.content.Context;

/** Stand-in for BidMachine SDK internals (not served): prepares the SDK's networking. */
public interface NetworkBootstrap {
    void initialize(@NonNull Context context);
}
