// Stand-in for the Bigo Ads SDK ad. Loads fill only when the system property "ads.fill" is "true" (a
// setting the host or a test picks); the bid price is the system property "ads.bigo.price" (default 1.0).
package sg.bigo.ads.api;

public abstract class Ad {
    protected AdInteractionListener listener;
    private final AdBid bid = new AdBid(Double.parseDouble(System.getProperty("ads.bigo.price", "1.0")));
    private boolean used;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public AdBid getBid() {
        return bid;
    }

    public boolean isExpired() {
        return used;
    }

    public void destroy() {
        used = true;
    }

    /** Plays opened, impression, the reward if any, then closed. */
    public void show() {
        if (used) {
            if (listener != null) {
                listener.onAdError(new AdError(1005, "ad expired"));
            }
            return;
        }
        used = true;
        if (listener == null) {
            return;
        }
        listener.onAdOpened();
        listener.onAdImpression();
        if (listener instanceof RewardAdInteractionListener) {
            ((RewardAdInteractionListener) listener).onAdRewarded();
        }
        listener.onAdClosed();
    }
}
