/*
 * Timing record for one tracked event with optional string-keyed extras. startTime is fixed at
 * construction and endTime starts equal to it. endTime never falls below startTime.
 */
package Talvorix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class EventSession {

    public final long startTime;

    public long endTime;

    @Nullable
    public Map<String, Object> extras;

    public EventSession() {
        this.startTime = System.currentTimeMillis();
        this.endTime = startTime;
    }

    public void updateEndTime(long endTime) {
        // Clamped: with start 1000, updateEndTime(900) leaves endTime at 1000.
        this.endTime = Math.max(endTime, startTime);
    }

    @Nullable
    public Map<String, Object> getExtras() {
        return extras;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    @NonNull
    public EventSession putExtra(@NonNull String key,
                                 @NonNull Object value) {
        // The extras map is created on first put only, so getExtras returns null until a value is
        // added. Repeated keys overwrite.
        if (extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
        return this;
    }

}
