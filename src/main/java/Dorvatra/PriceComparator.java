/*
 * Two CachedAdImpl objects are compared by the ecpm of their default price info, and two BidResult
 * objects by their price text parsed as a double. Returning -1 when the first value is larger puts
 * it ahead in the sort.
 */
package Dorvatra;

import ads.CachedAdImpl;


import model.BidResult;

import sdk.PriceSource;

import java.util.Comparator;

// Orders loaded ads and bid results by price, highest first.
public final class PriceComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        BidResult result;
        BidResult other;
        try {
            if ((obj instanceof CachedAdImpl) && (obj2 instanceof CachedAdImpl)) {
                if (((CachedAdImpl) obj).getPriceInfo(PriceSource.DEFAULT).ecpm > ((CachedAdImpl) obj2).getPriceInfo(PriceSource.DEFAULT).ecpm) {
                    return -1;
                }
                if (((CachedAdImpl) obj).getPriceInfo(PriceSource.DEFAULT).ecpm < ((CachedAdImpl) obj2).getPriceInfo(PriceSource.DEFAULT).ecpm) {
                    return 1;
                }
                return 0;
            }
            if (!(obj instanceof BidResult) || !(obj2 instanceof BidResult)) {
                return 0;
            }
            result = (BidResult) obj;
            other = (BidResult) obj2;
            // Example: prices "2.5" and "1.0" give -1, and equal values give 0 through the >=
            // check. An unparsable or null price throws inside the try and yields 0.
            if (Double.parseDouble(result.price) > Double.parseDouble(other.price)) {
                return -1;
            }
            if (Double.parseDouble(result.price) >= Double.parseDouble(other.price)) {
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
