package io.bidmachine.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for BidMachine SDK internals (not served): the view a native ad's media plays in. */
public class NativeMediaView extends FrameLayout {
    public NativeMediaView(Context context) {
        super(context);
    }
}
