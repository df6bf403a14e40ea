package ads;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.zalvaza.supergravitate.listener.AdShowCallback;

import core.SlotManager;
import report.EventReporter;
import report.ReportHelper;

/**
 * Bridges Pangle interstitial events to the AdShowCallback, reporting each event against the
 * holder's session before forwarding it.
 */
public final class PagInterstitialListener implements PAGInterstitialAdInteractionListener {
    public final AdShowCallback callback;

    public final AdHolder holder;

    public PagInterstitialListener(AdHolder holder, AdShowCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override // com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
    public void onAdClicked() {
        EventReporter.report("drive-involve-procedure-course", ReportHelper.buildParams(this.holder.session));
        AdShowCallback showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdVideoBarClick();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
    public void onAdShowed() {
        ReportHelper.reportShow(this.holder.session);
        // Stored so onAdDismissed can report how long the ad stayed on screen.
        this.holder.showStartTime = System.currentTimeMillis();
        AdShowCallback showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdShow();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
    public void onAdDismissed() {
        EventReporter.report("drive-conclude-terminate-phase", ReportHelper.buildParams(this.holder.session));
        // Uses the time stored by onAdShowed; if that never fired, showStartTime keeps whatever
        // value the holder already had.
        ReportHelper.reportDuration(System.currentTimeMillis() - this.holder.showStartTime, this.holder.session);
        if (this.callback != null) {
            EventReporter.report("drive-prize-portion-allocate", ReportHelper.buildParams(this.holder.session));
            EventReporter.report("drive-closing-section-piece", ReportHelper.buildParams(this.holder.session));
            // A closed interstitial is forwarded as a granted reward of 3000 "coin", always before
            // onAdClose.
            this.callback.onRewardResult(true, 3000, "coin");
            this.callback.onAdClose();
        }
        // Runs after the callbacks, and also when no callback is set.
        SlotManager.updateTime(0L, this.holder.session);
    }
}
