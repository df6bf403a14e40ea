/*
 * Runnable with a final run that calls runTask only while cancelFlag is clear, so a task canceled
 * after being posted does nothing when it runs.
 */
package executor;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CancelableRunnable implements Runnable, tasks.CancelableTask {

    /**
     * Public and atomic, so the flag can be set from any thread.
     */
    public final AtomicBoolean cancelFlag = new AtomicBoolean(false);

    @Override
    public void setCanceled(boolean canceled) {
        cancelFlag.set(canceled);
    }

    @Override
    public boolean isCanceled() {
        return cancelFlag.get();
    }

    @Override
    public final void run() {
        if (!isCanceled()) {
            runTask();
        }
    }

    public abstract void runTask();
}
