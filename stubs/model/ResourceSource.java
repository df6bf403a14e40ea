package model;

/** Stand-in for BidMachine SDK internals (not served): the kind of source a resource has. */
public interface ResourceSource {
}
