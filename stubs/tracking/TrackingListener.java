package tracking;

/** Stand-in for BidMachine SDK internals (not served): the base of ad tracking listeners; it adds no methods. */
public interface TrackingListener {
}
