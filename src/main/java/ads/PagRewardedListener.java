/*
 * Forwards rewarded-ad events from the Pangle SDK to an optional CachedAd.Listener and reports
 * each one against the holder's details. onAdShowed stamps holder.impressionTime. The dismissal,
 * reward and reward-failure callbacks each measure the time elapsed since that stamp, and the two
 * reward callbacks attach it to their reports. Reward results reach the listener through
 * onRewardVerify: true with the amount and name on success, or false with the error code and
 * message on failure. Dismissal also requests a reload of the slot.
 */
package ads;

import com.zalvaza.supergravitate.CachedAd;

import Dorvatra.StringPool;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.zalvaza.supergravitate.CachedAd.Listener;


import java.util.HashMap;

/**
 * Bridges Pangle rewarded-ad events to the CachedAd.Listener, reporting each one against the holder's
 * session.
 */
public final class PagRewardedListener implements PAGRewardedAdInteractionListener {
    public final CachedAd.Listener callback;

    public final CachedAdImpl holder;

    public PagRewardedListener(CachedAdImpl holder, CachedAd.Listener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onAdShowed() {
        AdEventLogger.logPresent(this.holder.details);
        this.holder.impressionTime = System.currentTimeMillis();
        CachedAd.Listener showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdShow();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onAdDismissed() {
        AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.holder.details));
        AdEventLogger.logWatch(System.currentTimeMillis() - this.holder.impressionTime, this.holder.details);
        CachedAd.Listener showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdClose();
        }
        core.PlacementScheduler.reload(0L, this.holder.details);
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
        // The reward event is reported only when a listener is set. The failure path below reports
        // whether or not one is set.
        if (this.callback != null) {
            // Milliseconds since onAdShowed. For example, shown at 1000 and rewarded at 31000 puts
            // "30000" in the report.
            long displayDuration = System.currentTimeMillis() - this.holder.impressionTime;
            int rewardAmount = pagRewardItem.getRewardAmount();
            String rewardName = pagRewardItem.getRewardName();
            HashMap reportParams = AdEventLogger.buildParams(this.holder.details);
            // Numbers are concatenated with "" so that every value placed in the map is a String,
            // like the reward name.
            reportParams.put("watch-instant-indicate-mark", displayDuration + "");
            reportParams.put("prize-volume-figure-total", rewardAmount + "");
            reportParams.put("prize-name-explanation-persona", rewardName);
            AdEventReporter.report("drive-prize-portion-allocate", reportParams);
            this.callback.onRewardVerify(true, pagRewardItem.getRewardAmount(), pagRewardItem.getRewardName());
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onUserEarnedRewardFail(int errorCode, String errorMsg) {
        // Computed and reported before the listener check, so the failure event is sent even when
        // no listener is attached.
        long displayDuration = System.currentTimeMillis() - this.holder.impressionTime;
        HashMap args = AdEventLogger.buildParams(this.holder.details);
        args.put("watch-instant-indicate-mark", displayDuration + "");
        // The error code and message go under keys taken from StringPool variants 0 and 1. Variant
        // 1 is also the key ShowAdRunnable uses for its error text.
        args.put(StringPool.buildVariant(0), errorCode + "");
        args.put(StringPool.buildVariant(1), errorMsg);
        AdEventReporter.report("advertisement-prize-problem-difficulty", args);
        CachedAd.Listener showCallback = this.callback;
        if (showCallback != null) {
            // On failure the listener gets false, with the error code in the amount position and
            // the error message in the name position.
            showCallback.onRewardVerify(false, errorCode, errorMsg);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onAdClicked() {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.holder.details));
        CachedAd.Listener showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdVideoBarClick();
        }
    }
}
