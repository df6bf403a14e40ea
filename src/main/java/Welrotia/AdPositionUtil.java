/*
 * Converts positions between content time, the adjusted stream time that includes ad groups, and
 * time measured around a given ad, for server-side inserted ads. Each conversion walks the ad
 * groups from removedAdGroupCount up to a target index, adding or subtracting each group's ad
 * durations and contentResumeOffsetUs. A group at Long.MIN_VALUE, or one that starts after the
 * position, ends the walk. adToContentUs and contentToAdUs undo each other, as do
 * adjustedToContentUs and contentToAdjustedUs. getContentPositionUs and getAdjustedPositionUs
 * choose between the two by whether the period id is an ad. insertAdGroupAt returns a new state
 * with one group added and the later groups shifted.
 */
package Welrotia;

import androidx.annotation.CheckResult;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.AdPlaybackState.AdGroup;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.common.util.Inventary;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId;

import java.util.Objects;

@Inventary
public final class AdPositionUtil {

  public static long getContentPositionUs(
      long periodPositionUs,
      MediaPeriodId id,
      AdPlaybackState state) {
    // Ad ids are converted with their group and ad index; content ids use nextAdGroupIndex as the
    // upper limit of the walk.
    return id.isAd()
        ? adToContentUs(
        periodPositionUs, id.adGroupIndex, id.adIndexInAdGroup, state)
        : adjustedToContentUs(periodPositionUs, id.nextAdGroupIndex, state);
  }


  @CheckResult
  public static AdPlaybackState insertAdGroupAt(AdPlaybackState state,
      long positionUs,
      long contentResumeOffsetUs,
      long... adDurationsUs) {
    // Passing -1 lets the walk cover every group, so positionUs becomes a content time.
    long contentTimeUs = AdPositionUtil.adjustedToContentUs(positionUs,
        -1, state);
    int insertionIndex = state.removedAdGroupCount;

    // Stops at the first group that is at Long.MIN_VALUE or later than contentTimeUs, so groups at
    // an equal time stay first: with groups at 0s and 10s and a content time of 10s, the new group
    // gets index 2.
    while (insertionIndex < state.adGroupCount) {
      if (state.getAdGroup(insertionIndex).timeUs == Long.MIN_VALUE
          || state.getAdGroup(insertionIndex).timeUs > contentTimeUs) {
        break;
      }

      ++insertionIndex;
    }

    // Each with call returns a new state, so the result has to be reassigned every time.
    state = state.withNewAdGroup(insertionIndex, contentTimeUs);
    state = state.withIsServerSideInserted(insertionIndex, true);
    state = state.withAdCount(insertionIndex, adDurationsUs.length);
    state = state.withAdDurationsUs(insertionIndex, adDurationsUs);
    state = state.withContentResumeOffsetUs(insertionIndex, contentResumeOffsetUs);

    // Only the leading run of zero-duration ads is passed to Veltavo; the first nonzero
    // duration ends the loop.
    for (int i = 0; i < adDurationsUs.length && adDurationsUs[i] == 0L; ++i) {
      state = state.Veltavo(insertionIndex, i);
    }

    // Later groups move by the resume offset minus this total: two 5s ads with offset 0 move each
    // later group by -10s.
    long insertedAdDurationUs = Util.sum(adDurationsUs);
    return shiftAdGroupsFrom(state, insertionIndex,
        insertedAdDurationUs, contentResumeOffsetUs);
  }

  /** Maps a stream position to a position relative to the start of the given ad. */
  public static long adToContentUs(long adPositionMs, int adGroupIndex, int adIndexInAdGroup,
      AdPlaybackState adPlaybackState) {
      AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
      // Example: group 0 at 0s has one 5s ad and offset 0, and group 1 is at 20s. A position of
      // 30s for ad 0 of group 1 gives 30-20 = 10s, and subtracting the earlier 5s ad gives 5s.
      long contentPositionUs = adPositionMs - adGroup.timeUs;

      for (int i = adPlaybackState.removedAdGroupCount; i < adGroupIndex; ++i) {
        AdGroup previousAdGroup = adPlaybackState.getAdGroup(i);
        int adCount = getAdCountOrZero(adPlaybackState, i);

        for (int j = 0; j < adCount; ++j) {
          contentPositionUs -= previousAdGroup.durationsUs[j];
        }

        contentPositionUs += previousAdGroup.contentResumeOffsetUs;
      }

      // An index at or past the group's count skips this step; an unknown count counts as 0 ads.
      if (adIndexInAdGroup < getAdCountOrZero(adPlaybackState, adGroupIndex)) {
        for (int i = 0; i < adIndexInAdGroup; ++i) {
          contentPositionUs -= adGroup.durationsUs[i];
        }
      }

    return contentPositionUs;
  }

  /** Maps a stream position with the ads before it inserted back to a content position. */
  public static long adjustedToContentUs(long adjustedPositionUs, int nextAdGroupIndex,
      AdPlaybackState state) {

      // -1 means the walk covers every group.
      if (nextAdGroupIndex == -1) {
        nextAdGroupIndex = state.adGroupCount;
      }

      long adjustmentUs = 0;

      for (int i = state.removedAdGroupCount; i < nextAdGroupIndex; ++i) {
        AdGroup adGroup = state.getAdGroup(i);
        // adjustedPositionUs - adjustmentUs is the content time reached so far, so the walk ends
        // at the first group that starts after it.
        if (adGroup.timeUs == Long.MIN_VALUE || adGroup.timeUs > adjustedPositionUs - adjustmentUs) {
          break;
        }

        int adCount = getAdCountOrZero(state, i);
        for (int j = 0; j < adCount; ++j) {
          adjustmentUs += adGroup.durationsUs[j];
        }

        adjustmentUs -= adGroup.contentResumeOffsetUs;

        long contentPositionUs = adjustedPositionUs - adjustmentUs;
        // Positions inside the ads or the resume span clamp to the group time. Example: group at
        // 10s, one 5s ad, offset 3s. Adjusted 11s gives an adjustment of 2s and content 9s, and
        // 13s > 9s, so the result is max(10s, 9s) = 10s.
        if (adGroup.contentResumeOffsetUs + adGroup.timeUs > contentPositionUs) {
          return Math.max(adGroup.timeUs, contentPositionUs);
        }
      }

      return adjustedPositionUs - adjustmentUs;
  }

  /** Maps a position relative to the start of the given ad to a stream position. */
  public static long contentToAdUs(long contentPositionMs, int adGroupIndex, int adIndexInAdGroup,
                                   AdPlaybackState adPlaybackState) {
      AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
      long adPositionUs = contentPositionMs + adGroup.timeUs;

      for (int i = adPlaybackState.removedAdGroupCount; i < adGroupIndex; ++i) {
        AdGroup previousAdGroup = adPlaybackState.getAdGroup(i);
        int adCount = getAdCountOrZero(adPlaybackState, i);

        for (int j = 0; j < adCount; ++j) {
          adPositionUs += previousAdGroup.durationsUs[j];
        }

        adPositionUs -= previousAdGroup.contentResumeOffsetUs;
      }

      if (adIndexInAdGroup < getAdCountOrZero(adPlaybackState, adGroupIndex)) {
        for (int i = 0; i < adIndexInAdGroup; ++i) {
          adPositionUs += adGroup.durationsUs[i];
        }
      }

    return adPositionUs;
  }

  public static int getAdCountOrZero(AdPlaybackState state, int adGroupIndex) {
    // A count of -1 is treated as no ads, so callers never loop over durations that are not there.
    return state.getAdGroup(adGroupIndex).count == -1 ? 0 : state.getAdGroup(adGroupIndex).count;
  }

  /** Moves every ad group after {@code startIndex} by the resume offset minus the ad duration. */
  public static AdPlaybackState shiftAdGroupsFrom(AdPlaybackState state, int startIndex,
      long adDurationUs, long contentResumeOffsetUs) {
    // Example: a resume offset of 3s and ads totalling 10s give an offset of -7s.
    long offsetUs = -adDurationUs + contentResumeOffsetUs;

    for (int i = startIndex + 1; i < state.adGroupCount; ++i) {
      long adGroupTimeUs = state.getAdGroup(i).timeUs;
      // Groups at Long.MIN_VALUE keep that time and are never shifted.
      if (adGroupTimeUs != Long.MIN_VALUE) {
        state = state.withAdGroupTimeUs(i, adGroupTimeUs + offsetUs);
      }
    }
    return state;
  }

  public static long getAdjustedPositionUs(
      long contentPositionMs,
      MediaPeriodId id,
      AdPlaybackState state) {
    return id.isAd()
        ? contentToAdUs(contentPositionMs, id.adGroupIndex, id.adIndexInAdGroup,
        state)
        : contentToAdjustedUs(contentPositionMs, id.nextAdGroupIndex, state);
  }

  /** Maps a content position to a position in the stream with the ads before it inserted. */
  public static long contentToAdjustedUs(long contentPositionUs, int nextAdGroupIndex, AdPlaybackState state) {

      // -1 means every group is included.
      if (nextAdGroupIndex == -1) {
        nextAdGroupIndex = state.adGroupCount;
      }

      long adjustedPositionUs = 0;

      for (int i = state.removedAdGroupCount; i < nextAdGroupIndex; ++i) {
        AdGroup adGroup = state.getAdGroup(i);
        if (adGroup.timeUs == Long.MIN_VALUE || adGroup.timeUs > contentPositionUs) {
          break;
        }

        // The group's start in adjusted time is its content time plus the ad time inserted before
        // it.
        long adGroupStartUs = adGroup.timeUs + adjustedPositionUs;

        long adGroupDurationUs = 0;

        int adCount = getAdCountOrZero(state, i);
        for (int j = 0; j < adCount; ++j) {
          adGroupDurationUs += adGroup.durationsUs[j];
        }

        adjustedPositionUs += adGroupDurationUs;

        adjustedPositionUs -= adGroup.contentResumeOffsetUs;

        // Mirrors the clamp in adjustedToContentUs. With a group at 10s, one 5s ad and offset 3s,
        // content 12s gives 2s of adjustment and max(10s, 14s) = 14s; content 13s falls through
        // and gives 15s.
        if (adGroup.timeUs + adGroup.contentResumeOffsetUs > contentPositionUs) {
          return Math.max(adGroupStartUs, contentPositionUs + adjustedPositionUs);
        }
      }

      return contentPositionUs + adjustedPositionUs;
  }

  public static long getCurrentContentPositionUs(Player player, AdPlaybackState state) {
    Timeline timeline = player.getCurrentTimeline();

    // An empty timeline, or a period whose ads id differs from state.adsId, returns the same
    // sentinel used for an unknown duration.
    if (timeline.isEmpty()) {
      return -9223372036854775807L;
    }

    int periodIndex = player.getCurrentPeriodIndex();
    Timeline.Period period = timeline.getPeriod(periodIndex, new Timeline.Period());

    if (!Objects.equals(period.getAdsId(), state.adsId)) {
      return -9223372036854775807L;
    }

    if (player.isPlayingAd()) {
      int adGroupIndex = player.getCurrentAdGroupIndex();
      int adIndexInAdGroup = player.getCurrentAdIndexInAdGroup();
      // The player position is in milliseconds and is converted to microseconds before it is
      // mapped with the current group and ad index.
      return contentToAdUs(
          Util.msToUs(player.getCurrentPosition()),
          adGroupIndex,
          adIndexInAdGroup, state);
    }
    // Subtracting the period's offset in its window makes the position relative to the period; -1
    // includes every group.
    return contentToAdjustedUs(
        Util.msToUs(player.getCurrentPosition()) - period.getPositionInWindowUs(),
        -1, state);
  }
}
