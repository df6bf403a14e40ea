package gam;

/** Stand-in for BidMachine SDK internals (not served): where loaded network ads are kept; only the type is used. */
public interface AdInventory {
}
