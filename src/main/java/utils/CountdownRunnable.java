package utils;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

// Runs the action once the counter has been counted down to zero or below.
public class CountdownRunnable implements Runnable {
    public final Runnable action;
    public final AtomicInteger remaining;

    public CountdownRunnable(int count, @NonNull Runnable runnable) {
        this.action = runnable;
        this.remaining = new AtomicInteger(count);
    }

    @Override
    public void run() {
        // The action runs on every call from the count-th onward; a count of 0 or less runs it on
        // the first call.
        if (this.remaining.decrementAndGet() > 0) {
            return;
        }
        this.action.run();
    }
}
