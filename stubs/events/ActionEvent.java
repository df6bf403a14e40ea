package events;

/** Stand-in for BidMachine SDK internals (not served): a user action on an ad; only the type is used. */
public class ActionEvent {
}
