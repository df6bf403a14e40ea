package tracking;

/** Stand-in for BidMachine SDK internals (not served): where a tracked event comes from; only the type is used. */
public class EventSource {
}
