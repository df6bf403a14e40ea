package gam;

/** Stand-in for BidMachine SDK internals (not served): told of a load's result of type T; only the type is used. */
public interface LoadCallback<T> {
}
