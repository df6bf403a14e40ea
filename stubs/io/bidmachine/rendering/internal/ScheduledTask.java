package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): a task posted for later; running it finishes it. */
public interface ScheduledTask extends Runnable {
    void onFinished();

    @Override
    default void run() {
        onFinished();
    }
}
