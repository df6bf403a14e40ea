package io.bidmachine.protobuf;

/**
 * Stand-in for BidMachine's protobuf Waterfall message (not served): only the ad unit's
 * override-callbacks flag that the GAM adapter reads.
 */
public final class Waterfall {
    public static final class Configuration {
        public static final class AdUnit {
            private final boolean overrideCallbacks;

            public AdUnit(boolean overrideCallbacks) {
                this.overrideCallbacks = overrideCallbacks;
            }

            public boolean getOverrideCallbacks() {
                return overrideCallbacks;
            }
        }
    }
}
