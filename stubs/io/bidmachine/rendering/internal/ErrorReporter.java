package io.bidmachine.rendering.internal;

import android.util.Log;

/** Stand-in for BidMachine SDK internals (not served): reports a rendering failure to the log. */
public final class ErrorReporter {
    public static void report(Throwable throwable) {
        Log.w("BidMachineRendering", throwable);
    }
}
