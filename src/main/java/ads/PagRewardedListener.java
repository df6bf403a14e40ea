package ads;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.zalvaza.supergravitate.listener.AdShowCallback;

import core.SlotManager;
import core.StringTable;
import report.EventReporter;
import report.ReportHelper;

import java.util.HashMap;

/**
 * Bridges Pangle rewarded-ad events to the AdShowCallback, reporting each one against the holder's
 * session.
 */
public final class PagRewardedListener implements PAGRewardedAdInteractionListener {
    public final AdShowCallback callback;

    public final AdHolder holder;

    public PagRewardedListener(AdHolder holder, AdShowCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onAdShowed() {
        ReportHelper.reportShow(this.holder.session);
        // Start of the display interval used by the duration and watch-time reports below.
        this.holder.showStartTime = System.currentTimeMillis();
        AdShowCallback showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdShow();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onAdDismissed() {
        EventReporter.report("drive-closing-section-piece", ReportHelper.buildParams(this.holder.session));
        ReportHelper.reportDuration(System.currentTimeMillis() - this.holder.showStartTime, this.holder.session);
        AdShowCallback showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdClose();
        }
        // Runs after onAdClose, and also when no callback is set.
        SlotManager.updateTime(0L, this.holder.session);
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
        // With no callback, the reward is neither reported nor forwarded.
        if (this.callback != null) {
            // Milliseconds since onAdShowed: an ad shown at 1000 and rewarded at 31000 reports
            // "30000".
            long displayDuration = System.currentTimeMillis() - this.holder.showStartTime;
            int rewardAmount = pagRewardItem.getRewardAmount();
            String rewardName = pagRewardItem.getRewardName();
            HashMap reportParams = ReportHelper.buildParams(this.holder.session);
            reportParams.put("watch-instant-indicate-mark", displayDuration + "");
            reportParams.put("prize-volume-figure-total", rewardAmount + "");
            reportParams.put("prize-name-explanation-persona", rewardName);
            EventReporter.report("drive-prize-portion-allocate", reportParams);
            this.callback.onRewardResult(true, pagRewardItem.getRewardAmount(), pagRewardItem.getRewardName());
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onUserEarnedRewardFail(int errorCode, String errorMsg) {
        // A failed reward is reported even when there is no callback.
        long displayDuration = System.currentTimeMillis() - this.holder.showStartTime;
        HashMap args = ReportHelper.buildParams(this.holder.session);
        args.put("watch-instant-indicate-mark", displayDuration + "");
        args.put(StringTable.get(0), errorCode + "");
        args.put(StringTable.get(1), errorMsg);
        EventReporter.report("advertisement-prize-problem-difficulty", args);
        AdShowCallback showCallback = this.callback;
        if (showCallback != null) {
            // The callback gets false, with errorCode in the argument that normally carries the
            // reward amount.
            showCallback.onRewardResult(false, errorCode, errorMsg);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
    public void onAdClicked() {
        EventReporter.report("drive-involve-procedure-course", ReportHelper.buildParams(this.holder.session));
        AdShowCallback showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdVideoBarClick();
        }
    }
}
