/*
 * Posts a delayed BidTask for a list of slot ids on its BidScheduler's handler, using the global
 * tags from ConfigHolder when no list is given, then schedules the TaskTimer bid timeout from the
 * same delay.
 */
package manager;

import Dorvatra.BidScheduler;
import Dorvatra.BidTask;

import util.TaskTimer;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 任务调度器。
 * 调度和管理加载任务。
 */
public final class TaskScheduler {
    public static final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public static final ConcurrentHashMap states = new ConcurrentHashMap();
    public static final ConcurrentHashMap timestamps = new ConcurrentHashMap();
    public static final ConcurrentHashMap pendingTasks = new ConcurrentHashMap();

    public final TaskTimer timer = new TaskTimer();
    public final BidScheduler handler = new BidScheduler();

    public final void schedule(long delay, List tasks) {
        // Negative delays are clamped, so -5 becomes 0.
        if (delay < 0) {
            delay = 0;
        }
        BidScheduler taskHandler = handler;
        // 未指定任务时使用全局配置中的列表
        List pending;
        if (tasks != null && tasks.size() != 0) {
            pending = tasks;
        } else {
            pending = ConfigHolder.INSTANCE.getGlobalTags();
        }
        if (pending != null && pending.size() != 0) {
            taskHandler.handler.postDelayed(new BidTask(taskHandler, pending), delay);
        }
        // This runs even when nothing was posted, and it receives the caller's tasks argument,
        // which may be null or empty, rather than the fallback list.
        timer.scheduleTimeout(delay, tasks);
    }
}
