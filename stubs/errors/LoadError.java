package errors;

/** Stand-in for BidMachine SDK internals (not served): why a load failed; only the type is used. */
public class LoadError {
}
