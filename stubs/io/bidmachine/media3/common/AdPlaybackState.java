/* Stand-in for the media3 ad playback state that BidMachine ships under io.bidmachine.media3 (not served by any registry): ad groups with their times, ads, durations, resume offsets and ad states; each with-method returns a changed copy. */
package io.bidmachine.media3.common;

import java.util.Arrays;

public final class AdPlaybackState {

    /** The unset time or duration. */
    public static final long TIME_UNSET = -9223372036854775807L;
    /** The state of an ad that was skipped. */
    public static final int AD_STATE_SKIPPED = 3;

    /** One ad group; {@code count} is -1 while the number of its ads is unknown. */
    public static final class AdGroup {
        public final long timeUs;
        public final int count;
        public final int[] states;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        AdGroup(long timeUs, int count, int[] states, long[] durationsUs, long contentResumeOffsetUs,
                boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        AdGroup(long timeUs) {
            this(timeUs, -1, new int[0], new long[0], 0, false);
        }
    }

    public final Object adsId;
    public final int adGroupCount;
    public final int removedAdGroupCount;
    public final long contentDurationUs;
    private final AdGroup[] adGroups;

    /** A state with one empty group at each of the given content times. */
    public AdPlaybackState(Object adsId, long... adGroupTimesUs) {
        this(adsId, groupsAt(adGroupTimesUs));
    }

    private AdPlaybackState(Object adsId, AdGroup[] adGroups) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adGroupCount = adGroups.length;
        this.removedAdGroupCount = 0;
        this.contentDurationUs = TIME_UNSET;
    }

    private static AdGroup[] groupsAt(long[] timesUs) {
        AdGroup[] groups = new AdGroup[timesUs.length];
        for (int i = 0; i < timesUs.length; i++) {
            groups[i] = new AdGroup(timesUs[i]);
        }
        return groups;
    }

    public AdGroup getAdGroup(int adGroupIndex) {
        return adGroups[adGroupIndex];
    }

    private AdPlaybackState with(int index, AdGroup group) {
        AdGroup[] groups = adGroups.clone();
        groups[index] = group;
        return new AdPlaybackState(adsId, groups);
    }

    public AdPlaybackState withNewAdGroup(int adGroupIndex, long timeUs) {
        AdGroup[] groups = new AdGroup[adGroups.length + 1];
        System.arraycopy(adGroups, 0, groups, 0, adGroupIndex);
        groups[adGroupIndex] = new AdGroup(timeUs);
        System.arraycopy(adGroups, adGroupIndex, groups, adGroupIndex + 1, adGroups.length - adGroupIndex);
        return new AdPlaybackState(adsId, groups);
    }

    public AdPlaybackState withAdGroupTimeUs(int adGroupIndex, long timeUs) {
        AdGroup g = adGroups[adGroupIndex];
        return with(adGroupIndex, new AdGroup(timeUs, g.count, g.states, g.durationsUs, g.contentResumeOffsetUs, g.isServerSideInserted));
    }

    /** Sets the number of ads; new ads have no state yet and an unset duration. */
    public AdPlaybackState withAdCount(int adGroupIndex, int adCount) {
        AdGroup g = adGroups[adGroupIndex];
        long[] durationsUs = Arrays.copyOf(g.durationsUs, adCount);
        Arrays.fill(durationsUs, Math.min(g.durationsUs.length, adCount), adCount, TIME_UNSET);
        return with(adGroupIndex, new AdGroup(g.timeUs, adCount, Arrays.copyOf(g.states, adCount), durationsUs,
                g.contentResumeOffsetUs, g.isServerSideInserted));
    }

    public AdPlaybackState withAdDurationsUs(int adGroupIndex, long... adDurationsUs) {
        AdGroup g = adGroups[adGroupIndex];
        return with(adGroupIndex, new AdGroup(g.timeUs, g.count, g.states, adDurationsUs.clone(), g.contentResumeOffsetUs,
                g.isServerSideInserted));
    }

    public AdPlaybackState withContentResumeOffsetUs(int adGroupIndex, long contentResumeOffsetUs) {
        AdGroup g = adGroups[adGroupIndex];
        return with(adGroupIndex, new AdGroup(g.timeUs, g.count, g.states, g.durationsUs, contentResumeOffsetUs,
                g.isServerSideInserted));
    }

    public AdPlaybackState withIsServerSideInserted(int adGroupIndex, boolean isServerSideInserted) {
        AdGroup g = adGroups[adGroupIndex];
        return with(adGroupIndex, new AdGroup(g.timeUs, g.count, g.states, g.durationsUs, g.contentResumeOffsetUs,
                isServerSideInserted));
    }

    /** Marks ad {@code adIndexInAdGroup} of the group as skipped. */
    public AdPlaybackState Veltavo(int adGroupIndex, int adIndexInAdGroup) {
        AdGroup g = adGroups[adGroupIndex];
        int[] states = Arrays.copyOf(g.states, Math.max(g.states.length, adIndexInAdGroup + 1));
        states[adIndexInAdGroup] = AD_STATE_SKIPPED;
        return with(adGroupIndex, new AdGroup(g.timeUs, g.count, states, g.durationsUs, g.contentResumeOffsetUs,
                g.isServerSideInserted));
    }
}
