// Stand-in for the Bigo Ads SDK bid of a filled ad. Notices go nowhere offline; the last one sent is
// kept so a host or test can read it.
package sg.bigo.ads.api;

public class AdBid {
    private final double price;
    public String notice;

    public AdBid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(Double secondPrice, String secondBidder) {
        notice = "win";
    }

    public void notifyLoss(Double firstPrice, String firstBidder, int lossReason) {
        notice = "loss:" + lossReason;
    }
}
