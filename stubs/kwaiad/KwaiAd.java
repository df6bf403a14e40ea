// Stand-in for a Kwai SDK ad (interstitial or rewarded), which the ad layer's Kwai listeners receive
// from a load. Its price is the system property "ads.kw.price" (default 1.0). A show plays show,
// complete, reward (rewarded only) and close on the ad's show listener.
package kwaiad;

import android.app.Activity;

public class KwaiAd {
    private final boolean rewarded;
    private final Object showListener;
    private boolean ready = true;
    private final BidController bidController = new BidController();

    public KwaiAd(boolean rewarded, Object showListener) {
        this.rewarded = rewarded;
        this.showListener = showListener;
    }

    /** Bid notices go nowhere offline; the last one sent is kept so a host or test can read it. */
    public static class BidController {
        public String notice;

        public void sendBidWin(String secondPrice) {
            notice = "win";
        }

        public void sendBidLose(String reason, String winPrice) {
            notice = "loss:" + reason;
        }
    }

    public String getPrice() {
        return System.getProperty("ads.kw.price", "1.0");
    }

    public boolean isReady() {
        return ready;
    }

    public BidController getBidController() {
        return bidController;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        if (showListener instanceof kwai.KwaiAdCallback) {
            kwai.KwaiAdCallback l = (kwai.KwaiAdCallback) showListener;
            l.onAdShow();
            l.onPlayComplete();
            l.onAdClose();
        } else if (showListener instanceof kwai.KwaiAdListener) {
            kwai.KwaiAdListener l = (kwai.KwaiAdListener) showListener;
            l.onAdShow();
            l.onVideoComplete();
            if (rewarded) {
                l.onRewardEarned();
            }
            l.onAdClose();
        }
    }
}
