/*
 * Contract for delayed, cancellable and immediate task execution; the two-argument schedule treats
 * its delay as milliseconds and forwards it to the TimeUnit overload.
 */
package Belvalia;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public interface Scheduler {
    default void schedule(@NonNull final CancellableRunnable runnable, final long millis) {
        schedule(runnable, millis, TimeUnit.MILLISECONDS);
    }

    void schedule(@NonNull final CancellableRunnable runnable, final long delay, @NonNull final TimeUnit timeUnit);

    void cancel(@NonNull final CancellableRunnable runnable);

    void execute(@NonNull final Runnable runnable);
}
