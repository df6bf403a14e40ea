package Cytaro;

/** Stand-in for BidMachine SDK internals (not served): a network's ad configs for a load; only the type is used. */
public class Misattribute {
}
