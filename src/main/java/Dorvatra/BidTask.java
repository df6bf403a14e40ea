/*
 * For each slot id in a list, this looks up the slot's bidders in the current settings and clears
 * the slot's cached ad and its earlier bid results. It then starts one bid request per bidder.
 * Bidders whose platform is "mtg" bid through an MBridge BidManager with a BidResponseListener,
 * which stores results in BidHelper.pendingBids. All other bidders go through AdLoader with a
 * BidCallback. A slot with no matching configuration or an empty bidder list is still cleared
 * but gets no new requests.
 */
package Dorvatra;

import config.ConfigManager;
import core.AdLoader;
import core.PlacementScheduler;
import tracking.AdEventLogger;

import model.AdLoadContext;
import model.AdRequest;
import ads.SlotBidConfig;
import Synerex.RemoteConfig;
import Synerex.WaterfallConfig;


import Bravalin.SdkState;

import mediation.BidHelper;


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
            long longValue = (Long) this.ids.get(i);
            List bidders = null;
            if (ConfigManager.instance.getRemoteConfig() != null) {
                RemoteConfig settings = ConfigManager.instance.getRemoteConfig();
                // A missing or empty waterfall list leaves
                // bidders null. The first waterfall whose sid equals the id wins, and any later
                // duplicates are ignored.
                if (!(settings.waterfalls == null || settings.waterfalls.size() <= 0)) {
                    for (int j = 0; j < settings.waterfalls.size(); j++)
                        if (((WaterfallConfig) settings.waterfalls.get(j)).sid.longValue() == longValue) {
                            bidders = ((WaterfallConfig) settings.waterfalls.get(j)).bidSources;
                            break;
                        }
                }
            }
            try {
                // Exceptions from removing the cached ad are swallowed, so one failure does not
                // skip the bid clearing and the requests that follow.
                PlacementScheduler.loadedAds.remove((Long) ids.get(i));
            } catch (Exception e) {
            }
            ConcurrentHashMap results = BidHelper.pendingBids;
            // The existing result list is emptied in place rather than replaced, so
            // BidResponseListener keeps appending to this same list for the slot.
            if (results.containsKey(ids.get(i))) {
                ((List) results.get(ids.get(i))).clear();
            }
            if (bidders != null && bidders.size() > 0) {
                for (int n = 0; n < bidders.size(); n++) {
                    AdRequest request = new AdRequest();
                    request.slotId = (long) ids.get(i);
                    request.attempt = 0;
                    request.fromCache = false;
                    request.unitId = null;
                    SlotBidConfig bid = (SlotBidConfig) bidders.get(n);
                    request.bidType = "2";
                    // mtg bidders bid through the MBridge SDK, the others through the ad requester
                    if (!"mtg".equals(bid.id)) {
                        BidScheduler scheduler = owner;
                        BidCallback callback = new BidCallback(request);
                        scheduler.getClass();
                        try {
                            String platform = bid.id;
                            String unitId = bid.slotId;
                            request.bidType = "2";
                            request.format = AdLoader.adFormatCode(request.slotId);
                            request.unitId = unitId;
                            request.placementId = bid.placementId;
                            request.platform = platform;
                            // typeFlag is "1" only when AdLoader.adFormatCode returns 6 for the slot,
                            // and "0" for every other type.
                            if (6 == AdLoader.adFormatCode(request.slotId)) {
                                request.typeFlag = "1";
                            } else {
                                request.typeFlag = "0";
                            }
                            AdLoader.loadAd(request, new AdLoadContext(callback, true));
                        } catch (Exception e2) {
                            e2.getMessage();
                        }
                    } else {
                        BidResponseListener listener = new BidResponseListener(request);
                        // The originate report is sent before the BidManager is built, so it is
                        // recorded even if construction or bid() later throws and the exception is
                        // swallowed.
                        AdEventLogger.logBidWithResponse("advertisement-suggest-originate-ask", request, null, "");
                        boolean initialized = SdkState.initialized;
                        try {
                            request.placementId = bid.placementId;
                            request.unitId = bid.slotId;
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
