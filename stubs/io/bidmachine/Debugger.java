package io.bidmachine;

import androidx.annotation.NonNull;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Stand-in for BidMachine SDK internals (not served): whether the app is a debug build. */
public class Debugger {
    public static volatile boolean debuggable;

    public static void setup(@NonNull Context context) {
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
