/*
 * Narrows BidMachine's AdListener to BannerView callbacks without adding any methods of its own.
 */
package Taldevo;

import io.bidmachine.AdListener;
import io.bidmachine.banner.BannerView;

public interface Irreprehensibleness_2 extends AdListener<BannerView> {
}
