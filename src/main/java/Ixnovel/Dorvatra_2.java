/*
 * Single listener type that receives both load and full-screen callbacks for interstitial ads.
 */
package Ixnovel;

import io.bidmachine.AdFullScreenListener;
import io.bidmachine.AdListener;

public interface Dorvatra_2 extends AdListener<Hearthstead_2>, AdFullScreenListener<Hearthstead_2> {
}
