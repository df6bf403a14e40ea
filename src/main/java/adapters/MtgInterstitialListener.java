/*
 * Adapts Mintegral new-interstitial callbacks to the shared caching and logging layer.
 * onResourceLoadSuccess builds an AdInfo from a clone of the request, wraps the handler in a
 * CachedAdImpl kept in loadedAd and hands it to the load callback; each load failure either
 * advances the waterfall or reports an error to that callback. The click, show, complete, reward
 * and close callbacks read loadedAd, so they rely on a successful load having run first, and
 * showTime links onAdShow to onAdClose for the watch duration.
 */
package adapters;

import com.zalvaza.supergravitate.CachedAd;

import model.Waterfall;

import tracking.AdEventLogger;

import Synerex.AdInfo;


import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public final class MtgInterstitialListener implements NewInterstitialListener {
    public final model.AdLoadContext options;
    public final MBNewInterstitialHandler handler;
    public final model.AdRequest configCopy;
    /**
     * Null until onResourceLoadSuccess assigns it; onAdClicked, onAdCloseWithNIReward and
     * onVideoComplete dereference it without a check.
     */
    public ads.CachedAdImpl loadedAd;
    public long showTime;

    public MtgInterstitialListener(model.AdRequest config, model.AdLoadContext options, MBNewInterstitialHandler handler) {
        this.options = options;
        this.handler = handler;
        // The load-result fields (slot, price, tag, retry data and start times) are all read from
        // this clone taken at construction.
        this.configCopy = config.clone();
    }

    @Override
    public final void onAdClicked(MBridgeIds ids) {
        com.zalvaza.supergravitate.CachedAd.Listener l = loadedAd.listener;
        if (l != null) l.onAdVideoBarClick();
        tracking.AdEventReporter.report("drive-involve-procedure-course", tracking.AdEventLogger.buildParams(loadedAd.details));
        AdInfo m = loadedAd.details;
    }

    @Override
    public final void onAdClose(MBridgeIds ids, RewardInfo info) {
        // Any exception from the listener, logging or reload is swallowed so the SDK callback
        // returns normally; steps after the one that threw are skipped.
        try {
            com.zalvaza.supergravitate.CachedAd.Listener l = loadedAd.listener;
            if (l != null) l.onAdClose();
            tracking.AdEventReporter.report("drive-closing-section-piece", tracking.AdEventLogger.buildParams(loadedAd.details));
            AdInfo m = loadedAd.details;
            tracking.AdEventLogger.logWatch(System.currentTimeMillis() - showTime, m);
            // Reload is requested with 0 here, where the Kwai rewarded listener passes 500.
            core.PlacementScheduler.reload(0, loadedAd.details);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo info) {
        com.zalvaza.supergravitate.CachedAd.Listener l = loadedAd.listener;
        if (l != null) {
            // Only the SDK's complete-view flag varies, with amount 0; the reward event is
            // reported only for a complete view, and nothing happens when no listener is attached.
            l.onRewardVerify(info.isCompleteView(), 0, "");
            if (info.isCompleteView()) {
                tracking.AdEventReporter.report("drive-prize-portion-allocate", tracking.AdEventLogger.buildParams(loadedAd.details));
            }
        }
    }

    @Override
    public final void onAdShow(MBridgeIds ids) {
        showTime = System.currentTimeMillis();
        if (loadedAd != null) {
            com.zalvaza.supergravitate.CachedAd.Listener l = loadedAd.listener;
            if (l != null) l.onAdShow();
        }
        AdInfo m = loadedAd.details;
        if (m != null) {
            // The cache time is copied onto the details before logPresent, so the presentation log
            // carries it.
            m.cacheTime = loadedAd.getCacheTime();
        }
        tracking.AdEventLogger.logPresent(loadedAd.details);
    }

    @Override
    public final void onEndcardShow(MBridgeIds ids) {
    }

    @Override
    public final void onLoadCampaignSuccess(MBridgeIds ids) {
    }

    @Override
    public final void onResourceLoadFail(MBridgeIds ids, String err) {
        String pid = ids.getPlacementId();
        // Silent loads skip the per-unit failure log but still advance the waterfall or report the
        // error.
        if (!options.silent) {
            tracking.AdEventLogger.logUnsuccessfulUnit(configCopy, "mtg", 60007, err);
        }

        // An unfinished waterfall loads the next network, so the caller hears of the failure only
        // once all entries are used.
        Waterfall retry = options.waterfall;
        // An unfinished waterfall loads the next network. Otherwise the caller gets 60008 with the
        // SDK message.
        if (retry != null && !retry.isExhausted()) {
            options.waterfall.loadNext("mtg");
        } else {
            ads.LoadCallbackWrapper l = options.listenerHolder;
            if (l != null) l.delegate.onError(60008, err);
        }
    }

    @Override
    public final void onResourceLoadSuccess(MBridgeIds ids) {
        // A null ids is treated as a failure: the same waterfall-or-error branch runs, with code
        // -1 and a fixed message, followed by a 60008 log unless silent.
        if (ids == null) {
            Waterfall retry = options.waterfall;
            if (retry != null && !retry.isExhausted()) {
                options.waterfall.loadNext("mtg");
            } else {
                ads.LoadCallbackWrapper l = options.listenerHolder;
                if (l != null) l.delegate.onError(-1, "fetch MTG reward ad failed");
            }
            if (!options.silent) {
                tracking.AdEventLogger.logUnsuccessful(configCopy.slotId, "mtg", 60008, "");
            }
            return;
        }

        AdInfo m = new AdInfo(configCopy.slotId, configCopy.unitId);
        m.platform = "mtg";
        m.adFormat = 3;
        m.platform = "mtg";
        m.ecpm = configCopy.price;
        m.tag = configCopy.tag;
        m.requestId = handler.getRequestId();
        m.errorCode = configCopy.errorCode;
        m.retryCount = configCopy.retryCount;
        // Both durations run from the clone's start times to now; a load started at 1000 ms and
        // finished at 1800 ms gives 800.
        m.loadDuration = System.currentTimeMillis() - configCopy.loadStartTime;
        m.requestDuration = System.currentTimeMillis() - configCopy.requestStartTime;
        m.state = 0;
        m.placementId = configCopy.placementId;
        m.unitId = configCopy.unitId;

        // Kept in the field because every later display callback reads its listener and details.
        loadedAd = new ads.CachedAdImpl(handler, m);
        tracking.AdEventLogger.logLoad(m);
        // logLoad has already seen the real durations; they are zeroed so later logs of this same
        // AdInfo, such as logDisperse, report 0.
        m.loadDuration = 0L;
        m.requestDuration = 0L;

        if (!options.silent) {
            tracking.AdEventLogger.logDisperse(m);
        }

        // The ad is delivered to the callback even for silent loads, which only skip the disperse
        // log.
        ads.LoadCallbackWrapper cb = options.listenerHolder;
        if (cb != null) {
            ads.CachedAdImpl bravalin = loadedAd;
            cb.delegate.onLoaded(bravalin);
        }
    }

    @Override
    public final void onShowFail(MBridgeIds ids, String err) {
        if (loadedAd != null) {
            com.zalvaza.supergravitate.CachedAd.Listener l = loadedAd.listener;
            if (l != null) l.onShowError(0, err);
        }
        // The show failure is logged with code 0 against the request copy's platform, whether or
        // not a listener is attached.
        tracking.AdEventLogger.logUnsuccessful(configCopy.slotId, configCopy.platform, 0, err);
    }

    @Override
    public final void onVideoComplete(MBridgeIds ids) {
        com.zalvaza.supergravitate.CachedAd.Listener l = loadedAd.listener;
        if (l != null) l.onVideoComplete();
        tracking.AdEventReporter.report("drive-conclude-terminate-phase", tracking.AdEventLogger.buildParams(loadedAd.details));
    }
}
