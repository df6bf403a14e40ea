/*
 * Runs CancellableRunnable tasks after a delay on a fixed thread pool, tracking each pending
 * future in a map keyed by the runnable. schedule clears the cancelled flag, cancels any earlier
 * pending future for the same runnable, then wraps the task in RemovingRunnable so its map entry
 * is dropped when it starts. cancel sets the flag and cancels the pending future without
 * interrupting, so a running task finishes while a queued one is skipped. Exceptions from the
 * executor or map are swallowed.
 */
package Belvalia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultScheduler implements Scheduler {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * This is the CPU count minus one, kept within 2 to 4: 8 CPUs give min(7, 4) = 4, and 2 CPUs
     * give max(2, 1) = 2.
     */
    public static final int POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    @NonNull
    public final ScheduledThreadPoolExecutor executor;

    @NonNull
    public final Map<Runnable, Future<?>> futures = new ConcurrentHashMap<>();

    public DefaultScheduler() {
         executor = new ScheduledThreadPoolExecutor(POOL_SIZE);
    }

    @Override
    public void schedule(@NonNull final CancellableRunnable runnable, final long delay, @NonNull final TimeUnit timeUnit) {
        try {
            // Reset so that a runnable cancelled earlier can run again once rescheduled.
            runnable.setCancelled(false);
            @Nullable final Future<?> previous = removeFuture(runnable);
            if (previous != null) previous.cancel(false);
            final ScheduledFuture<?> future = executor.schedule(new RemovingRunnable(runnable), delay, timeUnit);
            // Keyed by the runnable; any earlier pending future for it was cancelled above.
            futures.put(runnable, future);
        } catch (Throwable ignored) {}
    }

    @Override
    public void cancel(@NonNull final CancellableRunnable runnable) {
        try {
            runnable.setCancelled(true);
            @Nullable final Future<?> future = removeFuture(runnable);
            if (future != null) future.cancel(false);
        } catch (Throwable ignored) {}
    }

    @NonNull
    @VisibleForTesting
    public Map<Runnable, Future<?>> getFutures() {
        return futures;
    }

    @Nullable
    public final Future<?> removeFuture(@NonNull final Runnable runnable) {
        try {
            return futures.remove(runnable);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public void execute(@NonNull final Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (Throwable ignored) {}
    }

    public class RemovingRunnable implements Runnable {

        public final Runnable delegate;

        public RemovingRunnable(final Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            // The entry is removed before the task runs, so if the task reschedules itself, its
            // new future stays in the map.
            removeFuture(this.delegate);
            this.delegate.run();
        }
    }
}
