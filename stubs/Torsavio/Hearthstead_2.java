package Torsavio;

/** Stand-in for BidMachine SDK internals (not served): a rendering action event, which PresenterBinder registers as a listener; only the type is used. */
public interface Hearthstead_2 {
}
