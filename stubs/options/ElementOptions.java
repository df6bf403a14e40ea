package options;

/** Stand-in for BidMachine SDK internals (not served): an element's extra options; only the type is used. */
public class ElementOptions {
}
