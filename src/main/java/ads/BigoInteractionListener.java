/*
 * Turns the BIGO SDK's interaction callbacks for one cached ad into tracking events and calls on
 * the app's CachedAd.Listener. The impression callback stamps impressionTime on the shared
 * CachedAdImpl, and the close callback reads it back to log watch time. Every listener call is
 * guarded by a null check, but reporting and the reload on close still run without a listener.
 */
package ads;

import Synerex.AdInfo;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import com.zalvaza.supergravitate.CachedAd;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;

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

        AdEventReporter.report("drive-involve-procedure-course", AdEventLogger.buildParams(cachedAd.details));
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    public final void onAdError(AdError error) {
     
        if (listener != null) {
            listener.onShowError(error.getCode(), error.getMessage());
        }
    }

    @Override
    public final void onAdImpression() {
         
        // Read back in onAdClosed to work out how long the ad stayed on screen.
        cachedAd.impressionTime = System.currentTimeMillis();
        AdEventLogger.logPresent(cachedAd.details);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public final void onAdClosed() {
       
        // Exceptions are swallowed, so a failed destroy (for example on an already-cleared field)
        // still lets logging, the listener and the reload run. Clearing the field makes isValid
        // fall back to its time check for this interstitial.
        try {
            cachedAd.bigoInterstitialAd.destroy();
            cachedAd.bigoInterstitialAd = null;
        }catch (Exception e){}
        AdInfo details = cachedAd.details;
        // Impression at 1,000 ms and close at 16,000 ms logs 15,000. With no impression,
        // impressionTime is still 0 and the current epoch time is logged.
        AdEventLogger.logWatch(System.currentTimeMillis() - cachedAd.impressionTime, details);
        
        if (listener != null) {
            AdEventReporter.report("drive-prize-portion-allocate", AdEventLogger.buildParams(cachedAd.details));
            AdEventReporter.report("drive-closing-section-piece", AdEventLogger.buildParams(cachedAd.details));
            // A verified reward of 3000 "coin" is reported on every close, but only when a
            // listener is attached; the two reports above follow the same rule.
            listener.onRewardVerify(true, 3000, "coin");
            listener.onAdClose();
        }
         // Runs whether or not a listener is attached, passing 0L and the closed ad's details.
         core.PlacementScheduler.reload(0L, cachedAd.details);
    }
}
