/* Stand-in for part of the media3 library that BidMachine ships under io.bidmachine.media3 (not served by any registry): small helpers. */
package io.bidmachine.media3.common.util;

import java.nio.charset.StandardCharsets;

public final class Util {
    private Util() {}

    public static String fromUtf8Bytes(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, StandardCharsets.UTF_8);
    }

    public static float constrainValue(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long sum(long... values) {
        long total = 0;
        for (long value : values) {
            total += value;
        }
        return total;
    }

    /** Milliseconds to microseconds; the unset time stays unset. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
