package scheduling;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for BidMachine SDK internals (not served): runs tasks on the main thread, now or after a delay. */
public final class TaskScheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }

    public static void cancel(Runnable task) {
        HANDLER.removeCallbacks(task);
    }
}
