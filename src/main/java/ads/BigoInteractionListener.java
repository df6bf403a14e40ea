package ads;

import com.zalvaza.supergravitate.CachedAd;

import common.AdUtils;
import report.AdReporter;
import report.EventTracker;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

/**
 * Forwards Bigo interaction events for one cached ad to reporting and the optional listener.
 */
public final class BigoInteractionListener implements AdInteractionListener {

   
    public final CachedAdImpl cachedAd;
    
    public final CachedAd.Listener listener;

    public BigoInteractionListener(CachedAdImpl cachedAd, CachedAd.Listener callback) {
        this.cachedAd = cachedAd;
        this.listener = callback;
    }

    @Override
    public final void onAdOpened() {

    }

    @Override
    public final void onAdClicked() {

        EventTracker.track("drive-involve-procedure-course", AdReporter.buildParams(cachedAd.details));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdError(AdError error) {
     
        if (listener != null) {
            listener.onError(error.getCode(), error.getMessage());
        }
    }

    @Override
    public final void onAdImpression() {
         
        // Start point for the duration reported on close.
        cachedAd.impressionTime = System.currentTimeMillis();
        AdReporter.reportImpression(cachedAd.details);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public final void onAdClosed() {
       
        // Destroying and nulling the interstitial makes isValid fall back to the age check.
        // Failures, including a null interstitial for reward-video ads, are ignored.
        try {
            cachedAd.bigoInterstitialAd.destroy();
            cachedAd.bigoInterstitialAd = null;
        }catch (Exception e){}
        AdDetails details = cachedAd.details;
        AdReporter.reportDuration(System.currentTimeMillis() - cachedAd.impressionTime, details);
        
        // Tracking, reward and close callbacks happen only with a listener. The reward is always
        // granted as (true, 3000, "coin"), whatever the ad type.
        if (listener != null) {
            EventTracker.track("drive-prize-portion-allocate", AdReporter.buildParams(cachedAd.details));
            EventTracker.track("drive-closing-section-piece", AdReporter.buildParams(cachedAd.details));
            listener.onReward(true, 3000, "coin");
            listener.onAdClose();
        }
         // Runs even without a listener.
         AdUtils.recordClose(0L, cachedAd.details);
    }
}
