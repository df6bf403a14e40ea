package tracking;

/** Stand-in for BidMachine SDK internals (not served): what a tracked ad event carries; only the type is used. */
public class TrackEventInfo {
}
