/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.video.vast.utils;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;

public final class VastVideoPlayerTimeConverterUtils {
    private VastVideoPlayerTimeConverterUtils() {}

    /** A VAST offset, "n%" or "HH:MM:SS[.mmm]", as a percentage of the duration; -1 if unusable. */
    public static int convertOffsetStringToPercentage(String offset, long videoDurationMs, Logger logger) {
        try {
            final String value = offset.trim();
            if (value.endsWith("%")) {
                return Integer.parseInt(value.substring(0, value.length() - 1).trim());
            }
            final String[] parts = value.split(":");
            if (parts.length == 3 && videoDurationMs > 0) {
                final long ms = Math.round((Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60
                        + Double.parseDouble(parts[2])) * 1000);
                return (int) (100 * ms / videoDurationMs);
            }
        } catch (RuntimeException e) {
            // reported below
        }
        logger.warning(LogDomain.VAST, "Unusable offset: %s", offset);
        return -1;
    }
}
