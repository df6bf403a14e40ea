package io.bidmachine;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): targeting and session data handed to a mediation host. */
public class DefaultInitializationParams implements InitializationParams {
    @Nullable
    public final TargetingParams targetingParams;
    @Nullable
    public final Object data;

    public DefaultInitializationParams(@Nullable TargetingParams targetingParams, @Nullable Object data) {
        this.targetingParams = targetingParams;
        this.data = data;
    }
}
