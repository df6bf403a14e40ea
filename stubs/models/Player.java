package models;

/** Stand-in for BidMachine SDK internals (not served): the player a controller drives; only the type is used. */
public class Player {
}
