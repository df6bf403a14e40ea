package Braratro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): the activity behind a context, else behind a view. */
public final class Bravalin_2 {
    private Bravalin_2() {
    }

    @Nullable
    public static Activity Unhallows(@Nullable Context context, @Nullable View view) {
        Activity activity = activityOf(context);
        return activity != null || view == null ? activity : activityOf(view.getContext());
    }

    @Nullable
    private static Activity activityOf(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
