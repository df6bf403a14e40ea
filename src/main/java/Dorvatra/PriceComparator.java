/*
 * Two CachedAdImpl objects are compared by the ecpm of their ad record, and two BidInfo objects by
 * their bid price text parsed as a double. Returning -1 when the first value is larger puts
 * it ahead in the sort.
 */
package Dorvatra;

import ads.CachedAdImpl;


import Synerex.BidInfo;

import java.util.Comparator;

// Orders loaded ads and bid results by price, highest first.
public final class PriceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        BidInfo result;
        BidInfo other;
        try {
            if ((obj instanceof CachedAdImpl) && (obj2 instanceof CachedAdImpl)) {
                if (((CachedAdImpl) obj).details.ecpm > ((CachedAdImpl) obj2).details.ecpm) {
                    return -1;
                }
                if (((CachedAdImpl) obj).details.ecpm < ((CachedAdImpl) obj2).details.ecpm) {
                    return 1;
                }
                return 0;
            }
            if (!(obj instanceof BidInfo) || !(obj2 instanceof BidInfo)) {
                return 0;
            }
            result = (BidInfo) obj;
            other = (BidInfo) obj2;
            // Example: prices "2.5" and "1.0" give -1, and equal values give 0 through the >=
            // check. An unparsable or null price throws inside the try and yields 0.
            if (Double.parseDouble(result.bidResponse.getPrice()) > Double.parseDouble(other.bidResponse.getPrice())) {
                return -1;
            }
            if (Double.parseDouble(result.bidResponse.getPrice()) >= Double.parseDouble(other.bidResponse.getPrice())) {
                return 0;
            }
            return 1;
        } catch (Exception e) {
            // Exceptions, including any from getPriceInfo, make the pair count as equal, so a sort
            // never fails on one bad element.
            return 0;
        }
    }
}
