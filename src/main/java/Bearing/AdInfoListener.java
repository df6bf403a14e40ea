/*
 * Fixes the BidMachine generic ad callback interface to this package's Ad type.
 */
package Bearing;

import io.bidmachine.AdListener;

public interface AdInfoListener extends AdListener<Ad> {
}
