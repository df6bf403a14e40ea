package gam;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import Braratro.Log;

public class ScheduledTaskExecutor implements TaskExecutor {

    @NonNull
    @VisibleForTesting
    public final ScheduledExecutorService executor;

    // One thread fewer than the available cores, kept between 2 and 4.
    public final static int POOL_SIZE = Math.max(2, Math.min(
            Runtime.getRuntime().availableProcessors() - 1, 4));

    /**
     * Pool size example: 8 cores gives min(7, 4) = 4 threads, and 2 cores gives max(2, 1) = 2.
     */
    public ScheduledTaskExecutor() {
        this(Executors.newScheduledThreadPool(POOL_SIZE));
    }

    public ScheduledTaskExecutor(@NonNull ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public boolean postDelayed(@NonNull Runnable runnable, long delay) {
        // Rejection errors are logged, not thrown. A false result tells the caller the task will
        // not run.
        try {
            executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
            return true;
        } catch (Throwable t) {
            Log.logException(t);
        }
        return false;
    }

    @Override
    public boolean execute(@NonNull Runnable runnable) {
        // Runs with zero delay, so it also returns false when the task is rejected.
        return postDelayed(runnable, 0L);
    }
}
