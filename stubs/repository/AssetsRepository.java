package repository;

/** Stand-in for BidMachine SDK internals (not served): where a rendering's assets are kept; only the type is used. */
public interface AssetsRepository {
}
