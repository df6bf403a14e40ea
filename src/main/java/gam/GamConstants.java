/*
 * Shared constants: keys for the waterfall id, ad unit id and estimated price, a price multiplier
 * and precision, zero price and timestamp defaults, an encoding version and a retry limit.
 */
package gam;

import androidx.annotation.NonNull;

public class GamConstants {

    public static final int ENCODING_VERSION = 1;

    @NonNull
    public static final String WATERFALL_ID_KEY = "gam_waterfall_id";

    @NonNull
    public static final String AD_UNIT_ID_KEY = "gam_ad_unit_id";

    public static final long PRICE_MULTIPLIER = 10000;

    @NonNull
    public static final String ESTIMATED_PRICE_KEY = "gam_estimated_price";

    public static final long DEFAULT_PRICE = 0;

    public static final long DEFAULT_TIMESTAMP = 0;

    public static final int PRECISION = 2;

    public static final int MAX_RETRIES = 5;

}
