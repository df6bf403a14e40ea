/*
 * Maps a protobuf RestrictionMode to the internal y value through RestrictionModeMapper, and
 * returns null for null input.
 */
package Peldavel;

import request.RestrictionModeMapper;
import io.bidmachine.protobuf.sdk.RestrictionMode;

public final class RestrictionModeConverter {
    /**
     * convert is static, so callers do not need INSTANCE.
     */
    public static final RestrictionModeConverter INSTANCE = new RestrictionModeConverter();

    public static final io.bidmachine.internal.RestrictionMode convert(RestrictionMode restrictionMode) {
        if (restrictionMode != null) {
            return RestrictionModeMapper.map(restrictionMode);
        }
        return null;
    }
}
