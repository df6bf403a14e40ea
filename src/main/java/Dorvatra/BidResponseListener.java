/*
 * Handles the MBridge bid outcome for one request. A success is reported and turned into a
 * BidResult carrying the response, placement, unit and price, and that result is added to the
 * slot's list in BidCache. A failure is only reported, together with its message.
 */
package Dorvatra;

import tracking.AdEventLogger;

import model.AdRequest;
import Synerex.BidInfo;


import store.BidCache;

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
            AdEventLogger.logDisperse("advertisement-suggest-ask-triumph", this.request, responsed, "");
            BidResult result = new BidResult();
            result.response = responsed;
            AdRequest request = this.request;
            result.placementId = request.placementId;
            result.unitId = request.unitId;
            if (responsed != null) {
                result.price = responsed.getPrice();
            }
            ConcurrentHashMap results = BidCache.results;
            if (results.containsKey(this.request.slotId)) {
                ((List) results.get(this.request.slotId)).add(result);
                // After each append, the slot's list is re-sorted with PriceComparator, so its
                // first element is the highest-priced bid received so far. A slot seen for the
                // first time gets a new one-element list instead.
                Collections.sort((List) results.get(Long.valueOf(this.request.slotId)), new PriceComparator());
                return;
            }
            List arrayList = new ArrayList();
            arrayList.add(result);
            results.put(this.request.slotId, arrayList);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onFailed(String str) {
        AdEventLogger.logDisperse("advertisement-suggest-ask-flop", this.request, null, str);
    }
}
