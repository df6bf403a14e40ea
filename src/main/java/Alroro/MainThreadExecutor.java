/*
 * Executor that posts each task to a Handler on the Android main looper, so tasks run on the UI
 * thread in posting order.
 */
package Alroro;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
