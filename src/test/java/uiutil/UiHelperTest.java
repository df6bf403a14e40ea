package uiutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.ScheduledTask;

@RunWith(RobolectricTestRunner.class)
public class UiHelperTest {

    /** Records its runs and the scheduler's unschedule calls. */
    static class Task implements Runnable, ScheduledTask {
        final List<String> events = new ArrayList<>();

        @Override public void run() { events.add("run"); }

        @Override public void onUnscheduled(boolean async) { events.add(async ? "canceled" : "rescheduled"); }
    }

    @Test
    public void postedTasksRunOnTheMainLooperAfterTheirDelayUnlessCanceled() {
        Task later = new Task();
        Task canceled = new Task();
        assertTrue(UiHelper.postDelayed(later, 100));
        UiHelper.postDelayed(canceled, 100);
        UiHelper.cancel(canceled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(List.of("rescheduled"), later.events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertEquals(List.of("rescheduled", "run"), later.events);
        assertEquals(List.of("rescheduled", "canceled"), canceled.events);
    }

    @Test
    public void blendMixesChannelsByFraction() {
        assertEquals(Color.rgb(128, 0, 128), ColorTools.INSTANCE.blend(Color.RED, Color.BLUE, 0.5f, false));
    }
}
