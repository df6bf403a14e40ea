package Cytaro;

/** Stand-in for BidMachine SDK internals (not served): what a network ad load reports to; only the type is used. */
public interface Inevadible_2 {
}
