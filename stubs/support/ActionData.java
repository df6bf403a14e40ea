package support;

/** Stand-in for BidMachine SDK internals (not served): the data of a user action; only the type is used. */
public class ActionData {
}
