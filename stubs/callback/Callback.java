package callback;

/** Stand-in for BidMachine SDK internals (not served): a callback without arguments. */
public interface Callback {
    void execute();
}
