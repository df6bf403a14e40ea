/*
 * Reads the ad unit id, score and price from the unified mediation params as strings and checks
 * them before a load. isValid tests them in that order and stops at the first one that is null or
 * empty. It then sends a missing-param error naming that key to the callback.
 */
package Calsano;

import errors.AdError;

import gam.UnifiedAdCallback;
import unified.UnifiedMediationParams;
import unified.ParamsValidator;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GamMediationParams extends ParamsValidator {

    private static final String KEY_AD_UNIT_ID = "ad_unit_id";
    private static final String KEY_SCORE = "score";
    private static final String KEY_PRICE = "price";

    @Nullable
    public final String adUnitId;
    @Nullable
    public final String score;
    @Nullable
    public final String price;

    public GamMediationParams(@NonNull UnifiedMediationParams params) {
        super(params);
        adUnitId = params.getString(KEY_AD_UNIT_ID);
        score = params.getString(KEY_SCORE);
        price = params.getString(KEY_PRICE);
    }

    @Override
    public boolean isValid(@NonNull UnifiedAdCallback callback) {
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onAdLoadFailed(AdError.missingParam(KEY_AD_UNIT_ID));
            return false;
        } else if (TextUtils.isEmpty(score)) {
            callback.onAdLoadFailed(AdError.missingParam(KEY_SCORE));
            return false;
        } else if (TextUtils.isEmpty(price)) {
            callback.onAdLoadFailed(AdError.missingParam(KEY_PRICE));
            return false;
        }
        // Returns true only when all three values are non-empty; score and price are not checked
        // here to be numbers.
        return true;
    }
}
