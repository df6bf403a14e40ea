package Welrotia;

import static org.junit.Assert.assertEquals;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.Timeline;
import io.bidmachine.media3.exoplayer.source.MediaSource.MediaPeriodId;

import org.junit.Test;

public class AdPositionUtilTest {

    private static final long S = 1_000_000L;

    @Test
    public void insertedAdGroupsMoveStreamPositionsAndBack() {
        // A 5 s ad at content 10 s, then a 3 s ad where the stream stands at 25 s (content 20 s).
        AdPlaybackState state = AdPositionUtil.insertAdGroupAt(new AdPlaybackState("ads"), 10 * S, 0, 5 * S);
        state = AdPositionUtil.insertAdGroupAt(state, 25 * S, 0, 3 * S);

        assertEquals(2, state.adGroupCount);
        assertEquals(20 * S, state.getAdGroup(1).timeUs);
        assertEquals(38 * S, AdPositionUtil.contentToAdjustedUs(30 * S, -1, state));
        assertEquals(30 * S, AdPositionUtil.adjustedToContentUs(38 * S, -1, state));
        // Inside the first ad the content position stays at the group's time.
        assertEquals(10 * S, AdPositionUtil.getContentPositionUs(12 * S, new MediaPeriodId(-1), state));
        // The second ad starts at stream time 25 s (20 s plus the first ad), so 6 s after it is 31 s.
        assertEquals(31 * S, AdPositionUtil.getAdjustedPositionUs(6 * S, new MediaPeriodId(1, 0), state));
    }

    @Test
    public void playerPositionInAnAdMapsThroughTheServerSideTimeline() {
        AdPlaybackState state = AdPositionUtil.insertAdGroupAt(new AdPlaybackState("ads"), 10 * S, 0, 5 * S, 5 * S);
        Timeline content = new Timeline() {
            @Override public int Pellavia() { return 1; }
            @Override public int Olivines() { return 1; }
            @Override public Period getPeriod(int periodIndex, Period period, boolean setIds) {
                return period.set("p", "p", 0, 60 * S, 0, null, false);
            }
        };
        Player player = player(new ServerSideAdTimeline(content, state));

        // 2 s into the second ad of the group at 10 s is 10 + 5 + 2 s of stream time.
        assertEquals(17 * S, AdPositionUtil.getCurrentContentPositionUs(player, state));
        // A period that carries other ads gives the unset time.
        assertEquals(AdPlaybackState.TIME_UNSET,
                AdPositionUtil.getCurrentContentPositionUs(player, new AdPlaybackState("other ads")));
    }

    private static Player player(Timeline timeline) {
        return new Player() {
            @Override public Timeline getCurrentTimeline() { return timeline; }
            @Override public int getCurrentPeriodIndex() { return 0; }
            @Override public boolean isPlayingAd() { return true; }
            @Override public int getCurrentAdGroupIndex() { return 0; }
            @Override public int getCurrentAdIndexInAdGroup() { return 1; }
            @Override public long getCurrentPosition() { return 2000; }
        };
    }
}
