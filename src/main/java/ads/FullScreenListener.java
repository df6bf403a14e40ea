/*
 * Turns full-screen callbacks for an ad held in a CachedAdImpl into tracking reports and calls on
 * an optional CachedAd.Listener. onAdImpression stamps holder.impressionTime.
 * onAdDismissedFullScreenContent later subtracts that stamp from the current time to log how long
 * the ad was on screen, so the impression has to arrive before dismissal for that duration to mean
 * anything. Show failures are logged under the "adm" source tag, and onAdShowedFullScreenContent
 * does nothing.
 */
package ads;

import com.zalvaza.supergravitate.CachedAd;

import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.zalvaza.supergravitate.CachedAd.Listener;


/**
 * Google Mobile Ads full-screen callback that reports events for the holder's session and forwards
 * them to the CachedAd.Listener.
 */
public final class FullScreenListener extends FullScreenContentCallback {
    /**
     * May be null. Every forwarding method checks it, while the reports to AdEventReporter and
     * AdEventLogger are made whether or not it is set.
     */
    public final CachedAd.Listener callback;

    /**
     * Shared with the code that showed the ad. Its details identify the slot in every report, and
     * its impressionTime is written by onAdImpression.
     */
    public final CachedAdImpl holder;

    public FullScreenListener(CachedAdImpl holder, CachedAd.Listener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(this.holder.details));
        AdEventLogger.logWatch(System.currentTimeMillis() - this.holder.impressionTime, this.holder.details);
        CachedAd.Listener showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdClose();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdImpression() {
        this.holder.impressionTime = System.currentTimeMillis();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdClicked() {
        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.holder.details));
        CachedAd.Listener showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onAdVideoBarClick();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The SDK's error code and message are logged as they are and passed unchanged to the
        // listener's onShowError.
        AdEventLogger.logUnsuccessful(this.holder.details.slotId, "adm", adError.getCode(), adError.getMessage());
        CachedAd.Listener showCallback = this.callback;
        if (showCallback != null) {
            showCallback.onShowError(adError.getCode(), adError.getMessage());
        }
    }
}
