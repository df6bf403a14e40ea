package request;

import androidx.annotation.NonNull;
import io.bidmachine.internal.RestrictionMode;

/** Stand-in for BidMachine SDK internals (not served): the restriction mode of a response as the SDK keeps it. */
public class RestrictionModeMapper {
    @NonNull
    public static RestrictionMode map(@NonNull io.bidmachine.protobuf.sdk.RestrictionMode mode) {
        return mode == io.bidmachine.protobuf.sdk.RestrictionMode.RESTRICTION_MODE_STRICT
                ? RestrictionMode.STRICT
                : RestrictionMode.NONE;
    }
}
