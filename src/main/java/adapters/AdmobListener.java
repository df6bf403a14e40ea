package adapters;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalvaza.ads.BaseAd;

import model.AdRequest;
import model.CallbackHolder;
import model.LoadSession;
import model.MediatedAd;
import stats.AdStats;
import stats.EventTracker;

/**
 * Handles only AdMob clicks and load failures; all other AdListener callbacks keep their defaults.
 */
public final class AdmobListener extends AdListener {
    public final AdRequest request;
    public final LoadSession session;
    public final MediatedAd mediatedAd;

    public AdmobListener(LoadSession session, AdRequest request, MediatedAd mediatedAd) {
        this.request = request;
        this.session = session;
        this.mediatedAd = mediatedAd;
    }

    public final void onAdClicked() {
        MediatedAd ad = this.mediatedAd;
        // With no mediated ad, the click is neither forwarded nor tracked.
        if (ad != null) {
            BaseAd.InteractionListener listener = ad.interactionListener;
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
            EventTracker.track("drive-involve-procedure-course", AdStats.params(this.mediatedAd.record));
        }
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int code = loadAdError.getCode();
        String message = loadAdError.getMessage();
        AdRequest adRequest = this.request;
        // The load error is reported even for silent sessions, and no waterfall is advanced. The
        // error goes straight to the callback.
        AdStats.reportLoadError(adRequest, "adm", 60007, code + ":" + message);
        CallbackHolder callback = this.session.callback;
        if (callback != null) {
            callback.listener.onError(code, message);
        }
    }
}
