package Dorvatra;

import android.os.Handler;
import android.os.Looper;

/**
 * Owns the BidTasks that request bids for a list of slot ids; they run on its main-thread handler.
 */
public final class BidScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
