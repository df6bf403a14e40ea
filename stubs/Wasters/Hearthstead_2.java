package Wasters;

/** Stand-in for the Kwai ad SDK (not served): a loaded rewarded ad. */
public interface Hearthstead_2 extends Customers.Irreprehensibleness_2 {
}
