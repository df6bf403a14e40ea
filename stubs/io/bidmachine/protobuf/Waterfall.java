package io.bidmachine.protobuf;

/**
 * Stand-in for BidMachine's protobuf Waterfall message (not served): only the ad unit's
 * override-callbacks flag that the GAM adapter reads, and a result's estimated price.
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

    public static final class Result {
        /** The price a network estimates for its ad. */
        public static final class EstimatedPrice {
            public final double price;

            public EstimatedPrice(double price) {
                this.price = price;
            }
        }
    }
}
