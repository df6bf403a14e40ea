package io.bidmachine;

/** Stand-in for BidMachine SDK internals (not served): whether ads may show without internet. */
public class ShowPolicy {
    public static volatile boolean showWithoutInternet;

    public static void setShowWithoutInternet(boolean showWithoutInternet) {
        ShowPolicy.showWithoutInternet = showWithoutInternet;
    }
}
