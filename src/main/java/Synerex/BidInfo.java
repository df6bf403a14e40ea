/*
 * Carries one bid response with its unit, placement, ad type and price text.
 */
package Synerex;

import com.mbridge.msdk.mbbid.out.BidResponsed;

public final class BidInfo {

    public BidResponsed bidResponse;

    public String unitId;
    public String placement;
    public String adType;
    public String price;
}
