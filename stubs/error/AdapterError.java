package error;

/** Stand-in for BidMachine SDK internals (not served): a network adapter's error; only the type is used. */
public class AdapterError {
}
