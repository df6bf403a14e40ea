/*
 * The bid timeout of manager.TaskScheduler: once the bids asked for a list of slot ids have had
 * their slot's waterfall timeout ("to") to come back, the slot's MTG bids are loaded or told they
 * lost (mediation.BidHelper.processBids). A null list times nothing.
 */
package util;

import Synerex.WaterfallConfig;

import config.ConfigManager;

import mediation.BidHelper;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class TaskTimer {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void scheduleTimeout(long delay, List tasks) {
        if (tasks == null) {
            return;
        }
        for (Object id : tasks) {
            // A slot without a waterfall has no bidders, so it has no bids to wait for.
            WaterfallConfig waterfall = ConfigManager.instance.getWaterfall((Long) id);
            if (waterfall != null) {
                handler.postDelayed(() -> BidHelper.processBids((Long) id), delay + waterfall.timeout);
            }
        }
    }
}
