package events;

/** Stand-in for BidMachine SDK internals (not served): tracks ad events. */
public interface EventTracker {
}
