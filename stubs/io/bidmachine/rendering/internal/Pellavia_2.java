package io.bidmachine.rendering.internal;

import android.util.Log;

/** Stand-in for BidMachine SDK internals (not served): reports a caught throwable to the log. */
public final class Pellavia_2 {
    private Pellavia_2() {
    }

    public static void Unrecruitable(Throwable throwable) {
        Log.w("BidMachine", "caught", throwable);
    }
}
