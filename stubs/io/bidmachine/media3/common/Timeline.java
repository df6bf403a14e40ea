/* Stand-in for the media3 timeline that BidMachine ships under io.bidmachine.media3 (not served by any registry): window and period counts and the periods, each with its ad playback state. */
package io.bidmachine.media3.common;

public abstract class Timeline {

    /** A period of the timeline. */
    public static final class Period {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public boolean isPlaceholder;
        private long positionInWindowUs;
        private AdPlaybackState adPlaybackState;

        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                          AdPlaybackState adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }

        public long getPositionInWindowUs() {
            return positionInWindowUs;
        }

        /** The ads id of the period's ad playback state, or null when it has none. */
        public Object getAdsId() {
            return adPlaybackState == null ? null : adPlaybackState.adsId;
        }
    }

    /** The number of windows. */
    public abstract int Pellavia();

    /** The number of periods. */
    public abstract int Olivines();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public final Period getPeriod(int periodIndex, Period period) {
        return getPeriod(periodIndex, period, false);
    }

    public final boolean isEmpty() {
        return Pellavia() == 0;
    }
}
