/*
 * Declares bid win and bid loss reports, both of which may throw JSONException.
 */
package Saho;

import org.json.JSONException;

public interface BidNotifier {

    void sendBidWin(String cashout_id) throws JSONException;

    void sendBidLose(String bidBalance,String bidId) throws JSONException;
}
