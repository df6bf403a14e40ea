package Veiler;

/** Stand-in for BidMachine SDK internals (not served): the cache of downloaded media files; only the type is used. */
public interface Hearthstead_2 {
}
