package source;

/** Stand-in for BidMachine SDK internals (not served): what a player plays; only the type is used. */
public interface MediaSource {
}
