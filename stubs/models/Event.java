package models;

/** Stand-in for BidMachine SDK internals (not served): a rendering event message; only the type is used. */
public class Event {
}
