/*
 * Handles the MBridge bid outcome for one request. A success is reported and turned into a
 * BidInfo carrying the response, placement, unit and price, and that result is added to the
 * slot's list in BidHelper.pendingBids. A failure is only reported, together with its message.
 */
package Dorvatra;

import tracking.AdEventLogger;

import model.AdRequest;
import Synerex.BidInfo;


import mediation.BidHelper;

import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class BidResponseListener implements BidListennning {
    public final AdRequest request;

    public BidResponseListener(AdRequest request) {
        this.request = request;
    }

    @Override
    public final void onSuccessed(BidResponsed responsed) {
        try {
            AdEventLogger.logBidWithResponse("advertisement-suggest-ask-triumph", this.request, responsed, "");
            BidInfo result = new BidInfo();
            result.bidResponse = responsed;
            AdRequest request = this.request;
            result.placement = request.placementId;
            result.unitId = request.unitId;
            if (responsed != null) {
                result.price = responsed.getPrice();
            }
            ConcurrentHashMap results = BidHelper.pendingBids;
            List arrayList = Collections.synchronizedList(new ArrayList());
            List existing = (List) results.putIfAbsent(this.request.slotId, arrayList);
            List slotBids = existing != null ? existing : arrayList;
            synchronized (slotBids) {
                slotBids.add(result);
                // After each append, the slot's list is re-sorted with PriceComparator, so its
                // first element is the highest-priced bid received so far. A slot seen for the
                // first time gets a new list holding just this bid.
                Collections.sort(slotBids, new PriceComparator());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailed(String str) {
        AdEventLogger.logBidWithResponse("advertisement-suggest-ask-flop", this.request, null, str);
    }
}
