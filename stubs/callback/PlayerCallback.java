package callback;

/** Stand-in for BidMachine SDK internals (not served): what a player reports to; only the type is used. */
public interface PlayerCallback {
}
