package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalvaza.supergravitate.listener.AdShowCallback;

import report.EventReporter;
import report.ReportHelper;

/**
 * Google Mobile Ads full-screen callback that reports events for the holder's session and forwards
 * them to the AdShowCallback.
 */
public final class FullScreenListener extends FullScreenContentCallback {
    public final AdShowCallback callback;

    public final AdHolder holder;

    public FullScreenListener(AdHolder holder, AdShowCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        EventReporter.report("drive-closing-section-piece", ReportHelper.buildParams(this.holder.session));
        // Unlike the Pangle listeners, close here does not call SlotManager.updateTime.
        ReportHelper.reportDuration(System.currentTimeMillis() - this.holder.showStartTime, this.holder.session);
        AdShowCallback showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdClose();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdImpression() {
        // The duration clock starts at impression, since onAdShowedFullScreenContent does nothing.
        this.holder.showStartTime = System.currentTimeMillis();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdClicked() {
        EventReporter.report("drive-involve-procedure-course", ReportHelper.buildParams(this.holder.session));
        AdShowCallback showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdVideoBarClick();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Always reported with source "adm", whatever the ad format; needs a non-null session.
        ReportHelper.reportShowFailed(this.holder.session.slot, "adm", adError.getCode(), adError.getMessage());
        AdShowCallback showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onShowFailed(adError.getCode(), adError.getMessage());
        }
    }
}
