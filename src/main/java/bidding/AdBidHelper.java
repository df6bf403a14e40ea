/*
 * Chooses the winning bid for an ad request and applies it. selectBid takes up to three bid ids
 * from the shared pricer. For each id it builds a win/loss map through BidSelector.select, using
 * the head of that id's pending list, then folds the maps through pickWinner, which compares
 * scaled eCPM and may tag the winner with an override price. handleResult copies the winner onto
 * the request, reports it, passes it to the callback and trims the shared BidStore lists.
 */
package bidding;

import Dorvatra.StringPool;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.ads.core.AdBid;

import constants.BidKey;

import model.AdRequest;


import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AdBidHelper {
    /**
     * If the map lacks "win", the first getBidInfo call throws, the outer catch logs it, and the
     * request is left unchanged.
     */
    public static void handleResult(AdRequest request, Map result, AdBid.Callback callback) {
        try {
            AdBid win = (AdBid)result.get("win");
            AdBid loss = (AdBid)result.get("loss");
            // State "2" is what BidSelector.select sets on a stored winner; only for such a winner
            // is the loss entry passed to BidListUtil.addLoser.
            if ("2".equals(win.getBidInfo(BidKey.BID).state)) {
                BidListUtil.addLoser(request.placementId, loss);
            }

            request.cacheTime = win.getCacheTime();
            request.state = win.getBidInfo(BidKey.BID).state;
            request.bidPrice = win.getBidPrice();
            request.ecpm = win.getEcpm();
            ConcurrentHashMap pendingBids = BidStore.pendingBids;
            if (core.AdLoader.adFormatCode(request.slotId) != 4) {
                AdEventLogger.logBidResult(win.getBidInfo(BidKey.BID));
            }

            callback.onBid(win);

            try {
                long adId = win.getBidInfo(BidKey.BID).adId;
                // After the callback, a winner in state "2" has its bids list filtered by
                // dropInvalid, while any other winner's pending list loses its head entry; a
                // missing or empty list throws and the error is ignored.
                if ("2".equals(win.getBidInfo(BidKey.BID).state)) {
                    dropInvalid(adId);
                } else {
                    ((List)pendingBids.get(adId)).remove(0);
                }
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            // The fixed prefix is joined directly to the exception message, which is appended as
            // the text "null" when the exception has none.
            StringBuilder message = new StringBuilder();
            message.append("onBackRewardWindAd");
            message.append(e.getMessage());
            HashMap details = new HashMap();
            details.put(StringPool.buildVariant(1), message.toString());
            AdEventReporter.report("sequence-defect-problem-trouble", details);
        }
    }

    /**
     * Peeks at the head of the pending list without removing it; returns null when the list is
     * missing, empty or the lookup throws.
     */
    public static AdBid getFirstBid(long adId) {
        try {
            ConcurrentHashMap pendingBids = BidStore.pendingBids;
            if (pendingBids.containsKey(adId) && ((List)pendingBids.get(adId)).size() > 0) {
                AdBid first = (AdBid)((List)pendingBids.get(adId)).get(0);
                return first;
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Returns null when current has no win. With no candidate win, current is kept and losingEcpm
     * stays 0. Otherwise the candidate's eCPM is always scaled by pricer.compare, and current's
     * eCPM only when its ad id differs from placementId; ties go to the candidate. Example:
     * current 10 unscaled against candidate 8 at rate 1.5, which gives 12, makes the candidate
     * win, and losingEcpm is the loser's raw 10.
     */
    public static Map pickWinner(long placementId, Map current, HashMap candidate) {
        if (current != null && current.get("win") != null) {
            double losingEcpm;
            if (candidate.get("win") == null) {
                losingEcpm = 0.0D;
            } else {
                long currentAdId = ((AdBid)current.get("win")).getBidInfo(BidKey.BID).adId;
                long candidateAdId = ((AdBid)candidate.get("win")).getBidInfo(BidKey.BID).adId;
                AdPricer pricer = PricerHolder.pricer;
                double candidateRate = pricer.compare(placementId, candidateAdId);
                double currentEcpm = ((AdBid)current.get("win")).getEcpm();
                double candidateEcpm = ((AdBid)candidate.get("win")).getEcpm() * candidateRate;
                if (placementId != currentAdId) {
                    currentEcpm *= pricer.compare(placementId, currentAdId);
                }

                Map winner;
                if (currentEcpm > candidateEcpm) {
                    winner = current;
                } else {
                    winner = candidate;
                }

                AdBid loser = (AdBid)(currentEcpm > candidateEcpm ? candidate.get("win") : current.get("win"));
                losingEcpm = loser.getEcpm();
                // A losing bid in state "2" has slot 0 of its stored list passed the winner
                // through BidListUtil.setBidAt.
                if ("2".equals(loser.getBidInfo(BidKey.BID).state)) {
                    BidListUtil.setBidAt(loser.getBidInfo(BidKey.BID).adId, 0, (AdBid)winner.get("win"));
                }

                current = winner;
            }

            double pendingPrice = PricerHolder.pricer.getPendingPrice(placementId);
            double winningEcpm = ((AdBid)current.get("win")).getEcpm();
            // The winner is tagged with the loser's raw eCPM and with placementId unless a
            // positive pending price is at least the winner's eCPM, there was no loser,
            // placementId is -1, or the winner's own ad id equals placementId. Example: pending 0,
            // winner 12, loser 10 sets overridePrice to 10.
            if ((!(pendingPrice > 0.0D) || !(winningEcpm <= pendingPrice)) && losingEcpm != 0.0D
                    && placementId != -1L
                    && ((AdBid)current.get("win")).getBidInfo(BidKey.BID).adId != placementId) {
                ((AdBid)current.get("win")).getBidInfo(BidKey.BID).overridden = true;
                ((AdBid)current.get("win")).getBidInfo(BidKey.BID).overridePrice = losingEcpm;
                ((AdBid)current.get("win")).getBidInfo(BidKey.BID).overrideAdId = placementId;
            }

            return current;
        }

        return null;
    }

    /**
     * Returns current when the pricer has no bids or no ids; ids after the third are ignored. If
     * current lacks a win, the first pickWinner returns null and every later round keeps it null.
     */
    public static Map selectBid(AdRequest request, HashMap current) {
        try {
            AdPricer pricer = PricerHolder.pricer;
            if (pricer.hasBids(request.placementId)) {
                List bidIds = pricer.getBidIds(request.placementId);
                if (bidIds != null && bidIds.size() != 0) {
                    long firstId = (Long)bidIds.get(0);
                    HashMap first = BidSelector.select(firstId, getFirstBid(firstId));
                    Map best = pickWinner(request.slotId, current, first);
                    long secondId;
                    if (bidIds.size() > 1) {
                        secondId = (Long)bidIds.get(1);
                    } else {
                        secondId = -1L;
                    }

                    if (secondId != -1L) {
                        HashMap second = BidSelector.select(secondId, getFirstBid(secondId));
                        best = pickWinner(request.slotId, best, second);
                    }

                    long thirdId;
                    if (bidIds.size() > 2) {
                        thirdId = (Long)bidIds.get(2);
                    } else {
                        thirdId = -1L;
                    }

                    if (thirdId != -1L) {
                        HashMap third = BidSelector.select(thirdId, getFirstBid(thirdId));
                        return pickWinner(request.slotId, best, third);
                    }

                    return best;
                }
            }

            return current;
        } catch (Exception e) {
            String trace;
            // If rendering the stack trace fails, an empty trace is reported instead; either way
            // the method returns current unchanged.
            try {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                trace = stringWriter.toString();
                printWriter.close();
                stringWriter.close();
            } catch (Exception ignored) {
                trace = "";
            }

            AdEventLogger.logUnsuccessfulUnit(request, request.unitId, 60004, trace);
            return current;
        }
    }

    /**
     * Walks the list from the end so that removals don't shift entries not yet visited, keeping
     * only entries that are valid and whose rank, as set by BidCache.updateRanks, is 1.
     */
    public static void dropInvalid(long adId) {
        try {
            if (BidStore.bids.containsKey(adId) && BidStore.bids.get(adId) != null && ((List)BidStore.bids.get(adId)).size() > 0) {
                for(int index = ((List)BidStore.bids.get(adId)).size() - 1; index >= 0; --index) {
                    if (1 != ((AdBid)((List)BidStore.bids.get(Long.valueOf(adId))).get(index)).getBidInfo(BidKey.BID).rank || !((AdBid)((List)BidStore.bids.get(adId)).get(index)).isValid()) {
                        ((List)BidStore.bids.get(adId)).remove(index);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
