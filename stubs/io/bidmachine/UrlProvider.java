package io.bidmachine;

import androidx.annotation.Nullable;

/** Stand-in for BidMachine SDK internals (not served): the auction address the last init response gave. */
public class UrlProvider {
    @Nullable
    public static volatile String auctionUrl;

    /** An empty address keeps the one there is. */
    public static void setAuctionUrlFromInit(@Nullable String url) {
        if (url != null && !url.isEmpty()) {
            auctionUrl = url;
        }
    }
}
