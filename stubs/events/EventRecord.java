package events;

/** Stand-in for BidMachine SDK internals (not served): one stored event record; only the type is used. */
public class EventRecord {
}
