package Cytaro;

/** Stand-in for BidMachine SDK internals (not served): a network's loaded ad as the SDK holds it; only the type is used. */
public interface Underproof_2 {
}
