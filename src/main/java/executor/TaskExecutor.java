/*
 * Contract for running, delaying and canceling runnables.
 */
package executor;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public interface TaskExecutor {

    void execute(@NonNull Runnable runnable);

    void schedule(@NonNull Runnable runnable, long delay, @NonNull TimeUnit timeUnit);

    /**
     * Convenience overload that treats the delay as milliseconds and forwards to the
     * three-argument schedule.
     */
    default void schedule(@NonNull Runnable runnable, long delayMillis) {
        schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    void cancel(@NonNull Runnable runnable);
}
