package io.bidmachine.iab.mraid;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for BidMachine SDK internals (not served): the MRAID ad's web view, which knows when it is destroyed. */
public class MraidWebView extends WebView {
    private boolean destroyed;

    public MraidWebView(Context context) {
        super(context);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }
}
