package Cytaro;

/** Stand-in for BidMachine SDK internals (not served): the load parameters of a network ad; only the type is used. */
public class Boni_2 {
}
