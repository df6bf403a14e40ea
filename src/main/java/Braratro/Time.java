/*
 * Gives static access to the current time and time zone through the replaceable clock field; each
 * call reads clock anew.
 */
package Braratro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Time {

    @NonNull
    public static Reprocessing.Clock clock = new Reprocessing.DefaultClock();

    public static long currentTimeMillis() {
        return clock.currentTimeMillis();
    }

    @Nullable
    public static String timeZoneId() {
        return clock.getTimeZoneId();
    }
}
