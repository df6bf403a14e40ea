/* Stand-in for the media3 media source that BidMachine ships under io.bidmachine.media3 (not served by any registry): only its period id, which names an ad or a content part. */
package io.bidmachine.media3.exoplayer.source;

public interface MediaSource {

    /** Names an ad (group and index) or content (the index of the next ad group, -1 for none). */
    final class MediaPeriodId {
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final int nextAdGroupIndex;

        /** A content period before ad group {@code nextAdGroupIndex}. */
        public MediaPeriodId(int nextAdGroupIndex) {
            this(-1, -1, nextAdGroupIndex);
        }

        /** Ad {@code adIndexInAdGroup} of group {@code adGroupIndex}. */
        public MediaPeriodId(int adGroupIndex, int adIndexInAdGroup) {
            this(adGroupIndex, adIndexInAdGroup, -1);
        }

        private MediaPeriodId(int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
            this.nextAdGroupIndex = nextAdGroupIndex;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }
    }
}
