package entities;

/** Stand-in for BidMachine SDK internals (not served): only the type is used. */
public class BrokenCreativeEvent {
}
