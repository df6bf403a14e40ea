/*
 * Immutable record of one startup timing: a start time, a duration and whether it finished.
 * Equality compares all three fields.
 */
package Peldavel;

public final class StartupMetrics {
    public final long duration;
    public final boolean isFinished;
    public final long startTime;

    /**
     * Nothing ties duration to startTime, and any long is accepted, including a negative one.
     */
    public StartupMetrics(long startTime, long duration, boolean isFinished) {
        this.startTime = startTime;
        this.duration = duration;
        this.isFinished = isFinished;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartupMetrics)) {
            return false;
        }
        StartupMetrics startupMetrics = (StartupMetrics) obj;
        return this.startTime == startupMetrics.startTime && this.duration == startupMetrics.duration && this.isFinished == startupMetrics.isFinished;
    }

    @Override
    public int hashCode() {
        // Computes ((h(start) * 31) + h(duration)) * 31 + flag, where Long.hashCode xors the high
        // and low halves. For example, start 0, duration 5 and finished gives (0*31+5)*31+1 = 156.
        // Overflow wraps silently.
        int result = Long.hashCode(this.startTime);
        int result2 = (((result * 31) + Long.hashCode(this.duration)) * 31);
        boolean z = this.isFinished;
        int i = 1;
        if (!z) {
            i = 0;
        }
        return result2 + i;
    }

    @Override
    public String toString() {
        return "StartupMetrics(startTime=" + this.startTime + ", duration=" + this.duration + ", isFinished=" + this.isFinished + ')';
    }
}
