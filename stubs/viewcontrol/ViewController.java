package viewcontrol;

/** Stand-in for BidMachine SDK internals (not served): a controller of a view of type T; only the type is used. */
public interface ViewController<T> {
}
