package io.bidmachine.rendering.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Stand-in for BidMachine SDK internals (not served): builds the intent that opens one of the SDK's activities from any context. */
public final class ActivityIntents {
    public static Intent create(Context context, Class<? extends Activity> activity) {
        return new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
