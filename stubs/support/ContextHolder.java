package support;

import androidx.annotation.Nullable;
import android.content.Context;

/** Stand-in for BidMachine SDK internals (not served): the application context for parts that have none at hand. */
public class ContextHolder {
    @Nullable
    public static volatile Context context;

    public static void attach(@Nullable Context context) {
        ContextHolder.context = context;
    }
}
