package Taldevo;

import io.bidmachine.AdRequest;
import io.bidmachine.BannerAdSize;

/** Stand-in for BidMachine SDK internals (not served): a banner ad request of one size. */
public class Dorvatra_2 extends AdRequest {
    private final BannerAdSize size;

    public Dorvatra_2(BannerAdSize size) {
        this.size = size;
    }

    public BannerAdSize Renvidex() {
        return size;
    }
}
