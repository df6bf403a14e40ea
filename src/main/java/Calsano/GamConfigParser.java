/*
 * Turns one JSON config object into an AdUnitConfig. It reads the format name, a shared ad unit id
 * and an array of unit objects, and parses each unit with GamUnitParser using that id. A missing
 * key, an unknown format or a list with no usable unit yields null rather than an exception.
 */
package Calsano;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gam.GamUnitData;

import io.bidmachine.AdsFormat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GamConfigParser {

    @NonNull public static final String KEY_FORMAT = "format";
    @NonNull public static final String KEY_AD_UNIT_ID = "ad_unit_id";
    @NonNull public static final String KEY_UNITS = "units";
    @NonNull public static final String KEY_CACHE_SIZE = "cache_size";

    @Nullable
    public static AdUnitConfig parse(@NonNull JSONObject jsonObject) {
        try {
            String formatName = jsonObject.getString(KEY_FORMAT);
            AdsFormat format = AdsFormat.byRemoteName(formatName);
            if (format == null) {
                return null;
            }
            String adUnitId = jsonObject.getString(KEY_AD_UNIT_ID);
            List<GamUnitData> units = new ArrayList<>();
            JSONArray jArray = jsonObject.getJSONArray(KEY_UNITS);
            for (int i = 0; i < jArray.length(); i++) {
                GamUnitData unitData = GamUnitParser.parse(adUnitId, jArray.getJSONObject(i));
                if (unitData != null) {
                    units.add(unitData);
                }
            }
            // Units that fail to parse are skipped, so an array [bad, good] keeps one unit; only
            // when every unit fails is the whole config rejected.
            if (units.isEmpty()) {
                return null;
            }
            // cache_size is optional; a config without it gets a cache size of 2.
            int cacheSize = jsonObject.optInt(KEY_CACHE_SIZE, 2);
            return new AdUnitConfig(format, units, cacheSize);
        } catch (Throwable e) {
            return null;
        }
    }
}
