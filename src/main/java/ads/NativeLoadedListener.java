/*
 * Receives the native ad from the AdLoader built in AdHelper.loadNative and shares its
 * CachedAdImpl with the adapters.AdmobListener created there. After a successful load it also
 * attaches a paid-event listener that reports the ad's value as a presentation.
 */
package ads;

import Synerex.AdInfo;
import model.AdLoadContext;
import model.AdRequest;
import tracking.AdEventLogger;



import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Fills the shared CachedAdImpl with the loaded native ad and a fresh log, reports the load time, then
 * notifies the listener.
 */
public final class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdLoadContext options;
    public final AdRequest request;
    public final CachedAdImpl holder;
    public NativeLoadedListener(AdLoadContext options, AdRequest request, CachedAdImpl holder) {
        super();
        this.options = options;
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {

        // A null ad logs failure code 60008 for the slot unless the context is silent. The
        // listener is not notified in either case.
        if(ad == null){

            if(this.options.silent)
                return;

            AdEventLogger.logUnsuccessful(this.request.slotId, "adm", 60008, "");
            return;
        }
        holder.nativeAd = ad;
        AdInfo log = new AdInfo(this.request.slotId, this.request.unitId);
        log.platform = this.request.platform;
        log.unitId = this.request.unitId;
        log.networkName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        log.tag = this.request.tag;
        log.errorCode = this.request.errorCode;
        log.retryCount = 0;
        log.requestGroup = this.request.group;
        long now = System.currentTimeMillis();
        log.loadDuration = now - this.request.loadStartTime;
        now = System.currentTimeMillis();
        log.totalDuration = now - this.request.requestStartTime;
        log.loadState = 0;
        holder.details = log;
        AdEventLogger.logLoad(log);

        // Durations are zeroed after logLoad. The presentation event that applyPaidEvent sends
        // later through this same log object therefore carries zero durations.
        log.loadDuration = 0;
        log.totalDuration = 0;

        CachedAdImpl holder = this.holder;
        ad.setOnPaidEventListener(adValue -> applyPaidEvent(log, holder, adValue));

        if(this.options.listenerHolder != null){
            this.options.listenerHolder.delegate.onLoaded(this.holder);
        }
    }

    /**
     * Converts the paid value from micros: 1500 micros gives an ecpm of 1.5. That value is also
     * stored as the reported ecpm before the presentation event and the listener's onAdShow.
     */
    public static void applyPaidEvent(AdInfo log, CachedAdImpl holder, AdValue adValue) {
        log.ecpm = adValue.getValueMicros()/1000.0;
        log.reportedEcpm = log.ecpm;
        AdEventLogger.logPresent(log);
        if(holder != null && holder.listener != null) {
            holder.listener.onAdShow();
        }
    }
}
