package io.bidmachine.rendering.ad.view;

import android.app.Activity;

/** Stand-in for BidMachine SDK internals (not served): the full-screen activity an expanded ad view shows in. */
public class ExpandActivity extends Activity {
}
