/*
 * Builds GamUnitData from a key-value map, given either directly or converted from a JSON object.
 * parse wraps parseParams in a catch, so malformed JSON or a score that won't parse gives null.
 * The whole map, including score and price, is passed on as custom targeting.
 */
package Calsano;

import gam.GamUnitData;

import utils.Utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;

public class GamUnitParser {

    @NonNull
    public static GamUnitData create(@NonNull String adUnitId,
                                  @NonNull String score,
                                  @NonNull String price,
                                  @NonNull Map<String, String> customTargeting) {
        // Float.parseFloat throws NumberFormatException on text such as "abc", so callers that
        // reach this through parseParams rather than parse must handle it.
        return new GamUnitData(adUnitId,
                Float.parseFloat(score),
                Float.parseFloat(price),
                customTargeting);
    }

    @Nullable
    public static GamUnitData parseParams(@NonNull String adUnitId, @NonNull Map<String, String> params) {
        if (params.isEmpty()) {
            return null;
        }
        String score = params.get("score");
        if (TextUtils.isEmpty(score)) {
            return null;
        }
        String price = params.get("price");
        if (TextUtils.isEmpty(price)) {
            return null;
        }

        return create(adUnitId, score, price, params);
    }

    @Nullable
    public static GamUnitData parse(@NonNull String adUnitId, @NonNull JSONObject jsonObject) {
        try {
            Map<String, String> params = Utils.jsonToMap(jsonObject);
            return parseParams(adUnitId, params);
        } catch (Throwable e) {
            return null;
        }
    }
}
