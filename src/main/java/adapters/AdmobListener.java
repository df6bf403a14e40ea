/*
 * Relays AdMob AdListener clicks and load failures to the mediation layer. Clicks reach the
 * wrapped ad's listener and are reported as an event. Load failures are logged and passed straight
 * to the session's callback, without consulting any waterfall.
 */
package adapters;

import ads.CachedAdImpl;
import ads.LoadCallbackWrapper;
import com.zalvaza.supergravitate.CachedAd;
import model.AdLoadContext;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import model.AdRequest;

public final class AdmobListener extends AdListener {
    public final AdRequest request;
    public final AdLoadContext session;
    public final CachedAdImpl mediatedAd;

    public AdmobListener(AdLoadContext session, AdRequest request, CachedAdImpl mediatedAd) {
        this.request = request;
        this.session = session;
        this.mediatedAd = mediatedAd;
    }

    public final void onAdClicked() {
        CachedAdImpl ad = this.mediatedAd;
        // When the wrapper is null, clicks are neither forwarded nor reported.
        if (ad != null) {
            CachedAd.Listener listener = ad.listener;
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
            AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(this.mediatedAd.details));
        }
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int code = loadAdError.getCode();
        String message = loadAdError.getMessage();
        AdRequest adRequest = this.request;
        // Logged on every failure, with no check of session.silent.
        AdEventLogger.logUnsuccessfulUnit(adRequest, "adm", 60007, code + ":" + message);
        LoadCallbackWrapper callback = this.session.listenerHolder;
        if (callback != null) {
            callback.delegate.onError(code, message);
        }
    }
}
