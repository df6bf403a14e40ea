package com.ads.core;

import java.util.HashMap;
import java.util.Map;

/**
 * A bid that the bid selection of {@code bidding} keeps per ad id in {@code bidding.BidStore}: its
 * bid info under a key ({@code constants.BidKey}), its prices and the time it was cached.
 */
public class AdBid {

    /** Takes the winning bid of a selection. */
    public interface Callback {
        void onBid(AdBid bid);
    }

    /** What a selection reads and marks on a bid. */
    public static final class BidInfo {
        /** The slot id whose list holds the bid. */
        public long adId;
        public double price;
        /** "2" once a stored bid won a selection. */
        public String state;
        /** 1 for the bids that the cache size keeps, else 0. */
        public int rank;
        public boolean overridden;
        public double overridePrice;
        public long overrideAdId;
    }

    public final Map<String, BidInfo> bidInfos = new HashMap<>();
    public double ecpm;
    public double bidPrice;
    /** When the bid was cached, in ms. */
    public long cacheTime = System.currentTimeMillis();
    /** How long the bid stays usable after cacheTime, in ms. */
    public long validTime = 600000L;
    /** The bid that beat this one in the last selection that held both. */
    public AdBid beatenBy;

    public BidInfo getBidInfo(String key) {
        return bidInfos.get(key);
    }

    /** Whole seconds since the bid was cached, as CachedAd gives it. */
    public String getCacheTime() {
        return (System.currentTimeMillis() - cacheTime) / 1000 + "";
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public double getEcpm() {
        return ecpm;
    }

    public boolean isValid() {
        return System.currentTimeMillis() - cacheTime <= validTime;
    }
}
