package adform;

/** Stand-in for BidMachine SDK internals (not served): an ad shown inside a phase; only the type is used. */
public interface AdForm {
}
