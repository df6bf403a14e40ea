/*
 * Base for executors that keeps a runnable's canceled flag in step with its scheduling: execute
 * and schedule clear the flag, and cancel sets it. Overrides are marked CallSuper, so subclasses
 * call these before doing their own posting or removal.
 */
package executor;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public abstract class BaseTaskExecutor implements TaskExecutor {

    /**
     * Only tasks.CancelableTask runnables are touched, and any Throwable from setCanceled is
     * swallowed so updating the flag cannot abort execute, schedule or cancel.
     */
    public final void updateCanceledState(Runnable runnable, boolean canceled) {
        try {
            if (runnable instanceof tasks.CancelableTask) {
                ((tasks.CancelableTask) runnable).setCanceled(canceled);
            }
        } catch (Throwable ignored) {}
    }

    @CallSuper
    @Override
    public void execute(@NonNull Runnable runnable) {
        updateCanceledState(runnable, false);
    }

    @CallSuper
    @Override
    public void schedule(@NonNull Runnable runnable, long delay, @NonNull TimeUnit timeUnit) {
        updateCanceledState(runnable, false);
    }

    @CallSuper
    @Override
    public void cancel(@NonNull Runnable runnable) {
        updateCanceledState(runnable, true);
    }
}
