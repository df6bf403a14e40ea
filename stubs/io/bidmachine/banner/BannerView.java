package io.bidmachine.banner;

/** Stand-in for BidMachine SDK internals (not served): the banner ad view; only the type is used. */
public class BannerView {
}
