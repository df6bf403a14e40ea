/*
 * Sends Bigo bid outcome notifications after an auction between cached ads. Each method reads
 * price and platform from the other ad's AdInfo record and calls the Bigo bid object, preferring
 * the reward-video ad over the interstitial. It then logs the outcome. Any exception is caught and
 * logged with logMistake instead of propagating. initialized is a static flag set by
 * BigoInitListener.
 */
package adapters;

import Synerex.AdInfo;
import ads.CachedAdImpl;
import tracking.AdEventLogger;

import bidding.BidAuction;


public abstract class BidNotifier {
    /**
     * Set true by BigoInitListener once the Bigo SDK finishes initializing; this class does not
     * read it.
     */
    public static boolean initialized;

    // Tells the losing Bigo ad the price and network it lost to, or the stored price when the winner has no record
    public static void notifyLoss(long key, CachedAdImpl winner, CachedAdImpl loser) {
        if (winner != null || loser != null) {
            try {
                // Without a winner record, the loss is reported at BidAuction.getFloor(key)
                // against "other", and the method returns before any bid-result log is written.
                if (winner == null || winner.details == null) {
                    double price = BidAuction.getFloor(key);
                    if (loser.getBigoRewardVideoAd() != null) {
                        loser.getBigoRewardVideoAd().getBid().notifyLoss(price, "other", 101);
                        return;
                    } else if (loser.getBigoInterstitialAd() != null) {
                        loser.getBigoInterstitialAd().getBid().notifyLoss(price, "other", 101);
                        return;
                    } else {
                        return;
                    }
                }
                double d = winner.details.price;
                String str = winner.details.platform;
                if (loser.getBigoRewardVideoAd() != null) {
                    // A winner priced 3.5 on platform "x" yields notifyLoss(3.5, "x", 101) on the
                    // loser's Bigo bid.
                    loser.getBigoRewardVideoAd().getBid().notifyLoss(d, str, 101);
                } else if (loser.getBigoInterstitialAd() != null) {
                    loser.getBigoInterstitialAd().getBid().notifyLoss(d, str, 101);
                }
                AdEventLogger.logBidResult("bigo", key, loser.details, winner, "external-offer-lose-flop");
            } catch (Exception e) {
                AdEventLogger.logMistake("bigo", key, "external-offer-lose-flop", e.getLocalizedMessage());
            }
        }
    }

    // Tells the winning Bigo ad the runner-up's price and network
    public static void notifyWin(long key, CachedAdImpl winner, CachedAdImpl runnerUp) {
        try {
            // Nothing is sent or logged unless the winner has a record.
            if (winner != null && winner.details != null) {
                AdInfo record = winner.details;
                record.getClass();
                double d = runnerUp.details.price;
                String str = runnerUp.details.platform;
                if (winner.getBigoRewardVideoAd() != null) {
                    winner.getBigoRewardVideoAd().getBid().notifyWin(d, str);
                } else if (winner.getBigoInterstitialAd() != null) {
                    winner.getBigoInterstitialAd().getBid().notifyWin(d, str);
                }
                AdEventLogger.logBidResult("bigo", key, winner.details, runnerUp, "external-offer-win-attain");
            }
        } catch (Exception e) {
            AdEventLogger.logMistake("bigo", key, "external-offer-win-attain", e.getLocalizedMessage());
        }
    }
}
