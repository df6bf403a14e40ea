package io.bidmachine.iab.mraid;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for BidMachine SDK internals (not served): the view an MRAID creative is shown in. */
public class MraidView extends FrameLayout {
    public MraidView(Context context) {
        super(context);
    }

    /** The context the view was made with (an activity when shown in one). */
    public Context peekContext() {
        return getContext();
    }
}
