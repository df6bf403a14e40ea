package task;

/** Stand-in for BidMachine SDK internals (not served): a piece of work; run() performs it. */
public abstract class Task implements Runnable {
    public abstract void perform();

    @Override
    public void run() {
        perform();
    }
}
