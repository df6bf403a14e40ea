package io.bidmachine.rendering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callbacks.EventCallback;
import entities.AdPhaseParams;
import entities.MethodParams;
import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.internal.MethodElement;
import io.bidmachine.rendering.internal.PhaseLayout;
import io.bidmachine.rendering.internal.view.CircularTimerView;
import io.bidmachine.util.SystemComponent;

@RunWith(RobolectricTestRunner.class)
public class RenderingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void countdownRingCountsSecondsDownAndFinishesOnce() {
        CircularTimerView view = new CircularTimerView(context);
        List<String> finished = new ArrayList<>();
        view.setListener(() -> finished.add("done"));
        view.setDuration(2000);
        view.start();
        idle(600);
        assertEquals(2, view.countdownValue);
        idle(600);
        assertEquals(1, view.countdownValue);
        assertTrue(view.progressPercent > 50f && view.progressPercent < 70f);
        view.cancelPending();
        idle(2000);
        assertTrue(finished.isEmpty());
        view.start();
        idle(1000);
        assertEquals(List.of("done"), finished);
        view.start();
        idle(1000);
        assertEquals(List.of("done"), finished);
        view.restart();
        idle(2100);
        assertEquals(List.of("done", "done"), finished);
    }

    /** An element of a fixed size and gravity whose attach may fail. */
    static class Element extends AdElement {
        final View view;
        final boolean failAttach;
        ViewGroup attachedTo;

        Element(Context context, boolean failAttach) {
            this.view = new View(context);
            this.failAttach = failAttach;
        }

        @Override public View view() { return view; }

        @Override public Params params() {
            return () -> new Spacing() {
                @Override public int width(Context c) { return 40; }
                @Override public int height(Context c) { return 0; }
                @Override public int gravity() { return Gravity.END; }
            };
        }

        @Override public void attach(ViewGroup rootContainer) {
            if (failAttach) {
                throw new IllegalStateException("no attach");
            }
            attachedTo = rootContainer;
        }

        @Override public void process() { }
    }

    @Test
    public void phaseLayoutPutsAdsUnderControlsBelowTheContainersViews() {
        AdPhaseParams params = new AdPhaseParams();
        params.placeholderColor = Color.DKGRAY;
        PhaseLayout phase = new PhaseLayout(new Object(), context, new repository.AssetsRepository() { }, params);
        FrameLayout root = new FrameLayout(context);
        FrameLayout container = new FrameLayout(context);
        View existing = new View(context);
        container.addView(existing);
        Element ad = new Element(context, false);
        Element broken = new Element(context, true);
        Element control = new Element(context, false);

        assertTrue(phase.show(root, container, List.of(ad, broken), List.of(control)));

        ViewGroup layout = (ViewGroup) container.getChildAt(0);
        assertSame(existing, container.getChildAt(1));
        assertEquals(Color.DKGRAY, ((ColorDrawable) layout.getBackground()).getColor());
        ViewGroup ads = (ViewGroup) layout.getChildAt(0);
        ViewGroup controls = (ViewGroup) layout.getChildAt(1);
        assertEquals("ads", ads.getTag());
        assertEquals("controls", controls.getTag());
        assertSame(ad.view, ads.getChildAt(0));
        assertSame(broken.view, ads.getChildAt(1));
        assertSame(control.view, controls.getChildAt(0));
        assertEquals(40, ad.view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.view.getLayoutParams().height);
        assertSame(root, control.attachedTo);
        assertTrue(phase.getAdForms().contains(ad));
        assertFalse(phase.getAdForms().contains(broken));
        assertFalse(phase.getAdForms().contains(control));

        phase.show(root, container, List.of(), List.of());
        assertEquals(2, container.getChildCount());
        assertFalse(phase.getAdForms().contains(ad));
        phase.clear();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void elementTimerFinishesAfterItsDelayNotWhilePaused() {
        List<String> events = new ArrayList<>();
        MethodElement element = new MethodElement(new MethodParams("close"), new EventCallback() {
            @Override public void onSystemComponent(SystemComponent component) { }
            @Override public void onTimerFinished() { events.add("timer"); }
        });
        assertEquals("close", element.title());
        element.seekTo(100);
        element.pause();
        idle(500);
        assertTrue(events.isEmpty());
        element.stop();
        idle(150);
        assertEquals(List.of("timer"), events);
        element.seekTo(100);
        element.destroy();
        idle(500);
        assertEquals(List.of("timer"), events);
    }
}
