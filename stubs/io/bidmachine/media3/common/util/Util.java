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
}
