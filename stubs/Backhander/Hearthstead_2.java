package Backhander;

/** Stand-in for the Kwai ad SDK (not served): a loaded interstitial ad. */
public interface Hearthstead_2 extends Customers.Irreprehensibleness_2 {
}
