// Stand-in for the Mintegral (MBridge) SDK bid response: price, bid id and token of one bid.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String price;
    private final String bidId;
    private final String bidToken;

    public BidResponsed(String price, String bidId, String bidToken) {
        this.price = price;
        this.bidId = bidId;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getBidId() {
        return bidId;
    }

    public String getBidToken() {
        return bidToken;
    }

    /** Notices go nowhere offline; the last one sent is kept so a host or test can read it. */
    public String notice;

    public void sendWinNotice(Context context) {
        notice = "win";
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        notice = "loss:" + code.getCurrentCode();
    }
}
