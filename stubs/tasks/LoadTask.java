package tasks;

/** Stand-in for BidMachine SDK internals (not served): a running load that can be cancelled. */
public interface LoadTask<T> {
    void cancel();
}
