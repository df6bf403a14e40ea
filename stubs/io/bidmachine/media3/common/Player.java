/* Stand-in for the media3 player interface that BidMachine ships under io.bidmachine.media3 (not served by any registry): what is read of the current playback. */
package io.bidmachine.media3.common;

public interface Player {
    Timeline getCurrentTimeline();

    int getCurrentPeriodIndex();

    boolean isPlayingAd();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();

    /** The position in the current content or ad, in milliseconds. */
    long getCurrentPosition();
}
