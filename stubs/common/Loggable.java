package common;

/** Stand-in for BidMachine SDK internals (not served): something that has a log tag; only the type is used. */
public interface Loggable {
}
