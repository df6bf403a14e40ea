/*
 * Executor that delegates to a Handler supplied by subclasses. execute runs the task inline on the
 * handler's looper thread and posts it from any other thread. schedule posts with the delay
 * converted to milliseconds, and cancel removes pending callbacks. Each method first lets the base
 * class update the cancel flag.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public abstract class HandlerTaskExecutor extends BaseTaskExecutor {

    public abstract Handler getHandler();

    @Override
    public void execute(@NonNull Runnable runnable) {
        super.execute(runnable);
        // On the handler's own thread the runnable finishes before execute returns.
        if (isHandlerThread()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    @Override
    public void schedule(@NonNull Runnable runnable, long delay, @NonNull TimeUnit timeUnit) {
        super.schedule(runnable, delay, timeUnit);
        // For example, a delay of 2 with TimeUnit.SECONDS posts after 2000 ms.
        getHandler().postDelayed(runnable, timeUnit.toMillis(delay));
    }

    @Override
    public void cancel(@NonNull Runnable runnable) {
        super.cancel(runnable);
        getHandler().removeCallbacks(runnable);
    }

    public boolean isHandlerThread() {
        return Looper.myLooper() == getHandler().getLooper();
    }
}
