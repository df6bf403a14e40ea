package Squid;

/** Stand-in for BidMachine SDK internals (not served): the bridge between rendering and media loading; only the type is used. */
public interface Synerex_2 {
}
