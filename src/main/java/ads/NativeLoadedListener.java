package ads;

import model.AdHolder;
import model.AdLoadRequest;
import model.AdLog;
import model.LoadOptions;

import analytics.AdReporter;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Fills the shared AdHolder with the loaded native ad and a fresh log, reports the load time, then
 * notifies the listener.
 */
public final class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final LoadOptions options;
    public final AdLoadRequest request;
    public final AdHolder holder;
    public NativeLoadedListener(LoadOptions options, AdLoadRequest request, AdHolder holder) {
        super();
        this.options = options;
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {

        // For a null ad, error 60008 is reported unless silent. The listener is not notified.
        if(ad == null){

            if(this.options.silent)
                return;

            AdReporter.reportError(this.request.placementId, "adm", 60008, "");
            return;
        }
        holder.nativeAd = ad;
        AdLog log = new AdLog(this.request.placementId, this.request.adUnitId);
        log.platform = this.request.platform;
        log.adUnitId = this.request.adUnitId;
        log.networkName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        log.requestTag = this.request.tag;
        log.errorCode = this.request.errorCode;
        log.retryCount = 0;
        log.requestGroup = this.request.group;
        long now = System.currentTimeMillis();
        log.loadDuration = now - this.request.loadStartTime;
        now = System.currentTimeMillis();
        log.totalDuration = now - this.request.requestStartTime;
        log.loadState = 0;
        holder.log = log;
        AdReporter.reportLoadTime(log);

        // Zeroed after the load-time report, so reports made later from this log send 0 for both
        // durations.
        log.loadDuration = 0;
        log.totalDuration = 0;

        AdHolder holder = this.holder;
        // Impression and onAdShow are driven by the paid event, using the log and holder captured
        // here.
        ad.setOnPaidEventListener(adValue -> applyPaidEvent(log, holder, adValue));

        if(this.options.listenerHolder != null){
            this.options.listenerHolder.listener.onAdReady(this.holder);
        }
    }

    /**
     * Converts micros per impression to ecpm. For example, 2500 micros gives 2.5.
     */
    public static void applyPaidEvent(AdLog log, AdHolder holder, AdValue adValue) {
        log.ecpm = adValue.getValueMicros()/1000.0;
        log.reportedEcpm = log.ecpm;
        AdReporter.reportImpression(log);
        if(holder != null && holder.interactionListener != null) {
            holder.interactionListener.onAdShow();
        }
    }
}
