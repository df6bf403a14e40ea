package gam;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * One GAM ad unit to preload: its id, its score (the load priority), its price and the custom
 * targeting sent with the request.
 */
public class GamUnitData {
    @NonNull
    public final String adUnitId;
    public final float score;
    public final float price;
    @NonNull
    public final Map<String, String> customTargeting;

    public GamUnitData(@NonNull String adUnitId, float score, float price, @NonNull Map<String, String> customTargeting) {
        this.adUnitId = adUnitId;
        this.score = score;
        this.price = price;
        this.customTargeting = customTargeting;
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    public float getPriority() {
        return score;
    }
}
