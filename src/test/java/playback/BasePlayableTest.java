package playback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasePlayableTest {

    /** A media stand-in: 1000 us long, playing from where the test puts it. */
    static class FakePlayable extends BasePlayable {
        long position;
        boolean playing;

        @Override public void doResume() { playing = true; }
        @Override public void doSetVolume(float volume) { }
        @Override public float readVolume() { return 1f; }
        @Override public void doPause() { playing = false; }
        @Override public boolean doCheckAvailable() { return true; }
        @Override public boolean doCheckPlaying() { return playing; }
        @Override public void doOpen(Uri url) { }
        @Override public void doPrepare() { }
        @Override public void doSeek(long positionUs) { position = positionUs; }
        @Override public long doQueryPositionUs() { return 1000L; }
        @Override public void doPrepareRenderer() { }
        @Override public long doGetPositionUs() { return position; }
    }

    @Test
    public void playbackReportsPreparedAndEachQuarterThenReleases() {
        List<String> events = new ArrayList<>();
        FakePlayable playable = new FakePlayable();
        playable.setListener((PlayableListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PlayableListener.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("onBufferedPosition")) events.add(method.getName());
                    return null;
                }));

        playable.play();
        playable.resetState();
        playable.beginPlaybackTracking();
        shadowOf(Looper.getMainLooper()).idle();
        playable.position = 300;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        playable.position = 1000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(List.of("onPrepared", "onStopped", "onLoadStarted", "onLoadQuarter", "onLoadHalf",
                "onLoadThreeQuarter", "onReleased"), events);
        assertEquals(1000L, playable.getDuration());
    }
}
