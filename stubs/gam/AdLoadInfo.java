package gam;

/** Stand-in for BidMachine SDK internals (not served): what a load reports besides the ad; only the type is used. */
public class AdLoadInfo {
}
