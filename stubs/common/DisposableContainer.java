package common;

/** Stand-in for BidMachine SDK internals (not served): a container of disposables; only the type is used. */
public interface DisposableContainer {
}
