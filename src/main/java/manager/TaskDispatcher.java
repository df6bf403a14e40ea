/*
 * Starts or retries the platform handler for one pending PlaybackItem of a slot, chosen by the
 * platform string in its provider info under ProviderKeys.PROVIDER_KEY. The per-slot lists come
 * from TaskScheduler.pendingTasks. That raw map is queried with the long slot boxed to Long, so
 * lists stored under Integer keys are never found. Every exception is printed and otherwise ignored,
 * so a failing call simply returns.
 */
package manager;

import com.zalvaza.app.PlaybackItem;

import platform.BigoTask;
import Bravalin.KwaiBidHelper;
import platform.MtgTask;
import platform.PglTask;
import platform.ProviderKeys;

import java.util.List;

/**
 * 任务分发器。
 * 将任务按平台分发到对应的处理器。
 */
public abstract class TaskDispatcher {
    /**
     * Starts the item at index only while its status is 0, and only for the platforms "bigo",
     * "pgl", "mtg" and "kw"; any other string does nothing. A missing slot, an out-of-range index
     * or null provider info throws and is ignored. Handlers receive slot, data, then the item.
     */
    public static void dispatchAt(long slot, int index, PlaybackItem data) {
        try {
            if (((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(index)).getProviderInfo(ProviderKeys.PROVIDER_KEY).status == 0) {
                if ("bigo".equals(((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(index)).getProviderInfo(ProviderKeys.PROVIDER_KEY).platform)) {
                    BigoTask.start(slot, data, ((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(index)));
                } else if ("pgl".equals(((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(index)).getProviderInfo(ProviderKeys.PROVIDER_KEY).platform)) {
                    PglTask.start(slot, data, ((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(index)));
                } else if ("mtg".equals(((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(index)).getProviderInfo(ProviderKeys.PROVIDER_KEY).platform)) {
                    MtgTask.start(slot, data, ((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(index)));
                } else if ("kw".equals(((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(index)).getProviderInfo(ProviderKeys.PROVIDER_KEY).platform)) {
                    KwaiBidHelper.start(slot, data, ((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(index)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the first item's status to 0 before checking its platform, so even an item with an
     * unrecognized platform is left at status 0. The retry handlers take slot, item, then data,
     * which is the reverse of the start order.
     */
    public static void dispatchFirst(long slot, PlaybackItem data) {
        try {
            ((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(0)).getProviderInfo(ProviderKeys.PROVIDER_KEY).status = 0;
            if ("bigo".equals(((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(0)).getProviderInfo(ProviderKeys.PROVIDER_KEY).platform)) {
                BigoTask.retry(slot, ((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(0)), data);
            } else if ("pgl".equals(((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(0)).getProviderInfo(ProviderKeys.PROVIDER_KEY).platform)) {
                PglTask.retry(slot, ((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(0)), data);
            } else if ("mtg".equals(((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(0)).getProviderInfo(ProviderKeys.PROVIDER_KEY).platform)) {
                MtgTask.retry(slot, ((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(0)), data);
            } else if ("kw".equals(((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(0)).getProviderInfo(ProviderKeys.PROVIDER_KEY).platform)) {
                KwaiBidHelper.retry(slot, ((PlaybackItem) ((List) TaskScheduler.pendingTasks.get(slot)).get(0)), data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
