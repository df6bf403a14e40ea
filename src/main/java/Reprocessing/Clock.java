package Reprocessing;

import androidx.annotation.Nullable;

/** The time source that Braratro.Time reads. */
public interface Clock {
    long currentTimeMillis();

    @Nullable
    String getTimeZoneId();
}
