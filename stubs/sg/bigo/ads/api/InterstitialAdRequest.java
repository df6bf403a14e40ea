// Stand-in for the Bigo Ads SDK Interstitial request: the slot to load.
package sg.bigo.ads.api;

public class InterstitialAdRequest {
    public final String slotId;

    InterstitialAdRequest(String slotId) {
        this.slotId = slotId;
    }

    public static class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId);
        }
    }
}
