package io.bidmachine.rendering.internal;

/** Stand-in for BidMachine SDK internals (not served): a task run on a thread; a throw from its body ends that run only. */
public interface Windroot_2 extends Runnable {
    void Melsafen();

    @Override
    default void run() {
        try {
            Melsafen();
        } catch (Throwable ignored) {
        }
    }
}
