package loglevel;

/** Stand-in for BidMachine SDK internals (not served): the severity of a log line. */
public enum LogLevel {
    Debug,
    Error
}
