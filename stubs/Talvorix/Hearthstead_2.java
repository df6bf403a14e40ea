package Talvorix;

/** Stand-in for BidMachine SDK internals (not served): the listener a tracked event is reported with; only the type is used. */
public interface Hearthstead_2 {
}
