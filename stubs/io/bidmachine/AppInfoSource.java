package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): where the app's own details come from. */
public class AppInfoSource {
}
