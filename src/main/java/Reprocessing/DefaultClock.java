package Reprocessing;

import androidx.annotation.Nullable;

import java.util.TimeZone;

/** The system clock and the default time zone. */
public class DefaultClock implements Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Nullable
    @Override
    public String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
