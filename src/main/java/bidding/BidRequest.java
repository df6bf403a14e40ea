/*
 * Holds an ad unit name and a mutable string parameter map, which the constructor fills with
 * floor, currency and mediation-type defaults.
 */
package bidding;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class BidRequest {

  public final String adUnit;
  public Map<String, String> params = new HashMap<>();

  public BidRequest(@NonNull String adUnit) {
    this.adUnit = adUnit;
    initDefaults();
  }

  /**
   * Calling this again resets those three keys and leaves all other entries in place.
   */
  public void initDefaults() {
    params.put("bidfloor", "0");
    params.put("bidfloorcur", "USD");
    params.put("knMediationType", "0");
  }
}
