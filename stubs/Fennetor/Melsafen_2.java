package Fennetor;

/** Stand-in for BidMachine SDK internals (not served): a viewability error, which PresenterBinder binds a listener with; only the type is used. */
public class Melsafen_2 {
}
