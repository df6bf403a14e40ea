package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for BidMachine SDK internals (not served): the view that shows a rendered ad; collapse takes it back from the expanded screen. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void collapse() {
        AdViewExpanderKtKt.clearExpandedViewRef();
    }
}
