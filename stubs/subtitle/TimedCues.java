/* Stand-in for part of the media3 library, here under a package of its own (not served by any registry): the cues of one sample with their start time and duration. */
package subtitle;

import java.util.List;

public final class TimedCues {
    public final List<cue.TextCue> cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List<cue.TextCue> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
