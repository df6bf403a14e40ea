package com.smaato.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.lifecycle.ActivityProvider;
import com.smaato.sdk.richmedia.widget.ExpandableDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpandableDialogTest {

    @Test
    public void expandsOverTheCurrentActivityAndReportsCloseAndBack() {
        final List<String> events = new ArrayList<>();
        final ExpandableDialog.Listener listener = new ExpandableDialog.Listener() {
            @Override public void onExpanded(ImageButton closeButton) { events.add("expanded"); }
            @Override public void onCloseClicked(ImageButton closeButton) { events.add("close"); }
            @Override public void onFailedToExpand() { events.add("failed"); }
        };
        final ExpandableDialog dialog = new ExpandableDialog();
        ActivityProvider.get().setCurrentActivity(null);
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog.show(new View(activity), listener);

        ActivityProvider.get().setCurrentActivity(activity);
        dialog.show(new View(activity), listener);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        dialog.dismiss();

        assertEquals(List.of("failed", "expanded", "close"), events);
    }
}
