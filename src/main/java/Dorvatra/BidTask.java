/*
 * For each slot id in a list, this looks up the slot's bidders in the current settings and clears
 * the slot's cached ad and its earlier bid results. It then starts one bid request per bidder.
 * Bidders whose platform is "mtg" bid through an MBridge BidManager with a BidResponseListener,
 * which stores results in BidCache. All other bidders go through AdRequester with a
 * RequestCallback. A slot with no matching configuration or an empty bidder list is still cleared
 * but gets no new requests.
 */
package Dorvatra;

import core.PreferenceStore;
import tracking.AdEventLogger;

import model.AdRequest;
import model.BidderConfig;
import model.RequestListener;
import model.SlotConfig;


import sdk.SdkState;

import settings.Settings;

import store.AdCache;
import store.BidCache;
import store.ConfigStoreHolder;

import com.mbridge.msdk.mbbid.out.BidManager;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class BidTask implements Runnable {
    public final BidScheduler owner;
    public final List ids;

    public BidTask(BidScheduler scheduler, List list) {
        this.owner = scheduler;
        this.ids = list;
    }

    @Override
    public final void run() {
        // Each element of ids is cast to Long, so an element of any other type throws
        // ClassCastException and stops the remaining ids.
        for (int i = 0; i < this.ids.size(); i++) {
            PreferenceStore store = ConfigStoreHolder.INSTANCE;
            long longValue = (Long) this.ids.get(i);
            List bidders = null;
            if (store.getSettings() != null) {
                Settings settings = store.getSettings();
                // A missing level (app config, bidding or slots) or an empty slot list leaves
                // bidders null. The first slot whose slotId equals the id wins, and any later
                // duplicates are ignored.
                if (!(settings.appConfig == null || settings.appConfig.bidding == null || settings.appConfig.bidding.slots == null || settings.appConfig.bidding.slots.size() <= 0)) {
                    for (int j = 0; j < settings.appConfig.bidding.slots.size(); j++)
                        if (((SlotConfig) settings.appConfig.bidding.slots.get(j)).slotId.longValue() == longValue) {
                            bidders = ((SlotConfig) settings.appConfig.bidding.slots.get(j)).bidders;
                            break;
                        }
                }
            }
            try {
                // Exceptions from removing the cached ad are swallowed, so one failure does not
                // skip the bid clearing and the requests that follow.
                AdCache.remove((Long) ids.get(i));
            } catch (Exception e) {
            }
            ConcurrentHashMap results = BidCache.results;
            // The existing result list is emptied in place rather than replaced, so
            // BidResponseListener keeps appending to this same list for the slot.
            if (results.containsKey(ids.get(i))) {
                ((List) results.get(ids.get(i))).clear();
            }
            if (bidders != null && bidders.size() > 0) {
                for (int n = 0; n < bidders.size(); n++) {
                    AdRequest request = new AdRequest();
                    request.slotId = (long) ids.get(i);
                    request.mode = 0;
                    request.cached = false;
                    request.unitId = null;
                    BidderConfig bid = (BidderConfig) bidders.get(n);
                    request.bidType = "2";
                    // mtg bidders bid through the MBridge SDK, the others through the ad requester
                    if (!"mtg".equals(bid.platform)) {
                        BidScheduler scheduler = owner;
                        RequestCallback callback = new RequestCallback(request);
                        scheduler.getClass();
                        try {
                            String platform = bid.platform;
                            String unitId = bid.unitId;
                            request.bidType = "2";
                            request.format = bid.format;
                            request.unitId = unitId;
                            request.placementId = bid.placementId;
                            request.platform = platform;
                            // typeFlag is "1" only when AdRequester.typeOf returns 6 for the slot,
                            // and "0" for every other type.
                            if (6 == AdRequester.typeOf(request.slotId)) {
                                request.typeFlag = "1";
                            } else {
                                request.typeFlag = "0";
                            }
                            AdRequester.request(request, new RequestListener(callback, true));
                        } catch (Exception e2) {
                            e2.getMessage();
                        }
                    } else {
                        BidResponseListener listener = new BidResponseListener(request);
                        // The originate report is sent before the BidManager is built, so it is
                        // recorded even if construction or bid() later throws and the exception is
                        // swallowed.
                        AdEventLogger.logDisperse("advertisement-suggest-originate-ask", request, null, "");
                        boolean initialized = SdkState.initialized;
                        try {
                            request.placementId = bid.placementId;
                            request.unitId = bid.unitId;
                            BidManager bidManager = new BidManager(request.placementId, request.unitId);
                            bidManager.setBidListener(listener);
                            bidManager.bid();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }
}
