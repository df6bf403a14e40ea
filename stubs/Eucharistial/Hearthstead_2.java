package Eucharistial;

/** Stand-in for BidMachine SDK internals (not served): an ad object; only the type is used. */
public interface Hearthstead_2 {
}
