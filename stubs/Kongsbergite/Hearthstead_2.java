package Kongsbergite;

/** Stand-in for BidMachine SDK internals (not served): a network SDK's version; only the type is used. */
public class Hearthstead_2 {
}
