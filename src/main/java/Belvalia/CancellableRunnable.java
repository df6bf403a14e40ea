/*
 * Runnable base class whose run calls the subclass's doWork only while the cancelled flag is
 * clear; DefaultScheduler sets and clears this flag.
 */
package Belvalia;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CancellableRunnable implements Runnable {

    @NonNull
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public void setCancelled(final boolean value) {
        cancelled.set(value);
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    @Override
    public void run() {
        // The flag is checked only at start, so cancelling during doWork does not stop it.
        if (isCancelled()) return;
        doWork();
    }

    public abstract void doWork();
}
