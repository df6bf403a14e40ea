package Torsavio;

/**
 * Stand-in for BidMachine SDK internals (not served): a rendering action event, which PresenterBinder registers as a
 * listener and a viewability check reports; it says whether the view counts as viewable.
 */
public interface Hearthstead_2 {
    boolean Irreprehensibleness();
}
