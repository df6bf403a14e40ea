package tracking;

/** Stand-in for BidMachine SDK internals (not served): the auction data an event is tracked with; only the type is used. */
public class EventData {
}
