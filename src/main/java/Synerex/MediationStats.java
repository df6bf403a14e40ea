/*
 * Parses a JSON object with short keys into mutable counters, timings, a stage and a type string.
 */
package Synerex;

import org.json.JSONObject;

public final class MediationStats {
    public int fbmCount;
    public long fbmTime;
    public int fsmCount;
    public long fsmTime;
    public long stage;
    public String type;

    /**
     * Returns null only for null input. optInt and optLong turn missing or non-numeric keys into
     * 0, and optString turns a missing key into an empty string.
     */
    public static MediationStats fromJson(JSONObject json) {
        MediationStats stats = null;
        if (json == null) {
            return null;
        }
        try {
            MediationStats parsed = new MediationStats();
            try {
                parsed.fsmCount = json.optInt("fsmc");
                parsed.fsmTime = json.optLong("fsmt");
                parsed.fbmCount = json.optInt("fbmc");
                parsed.fbmTime = json.optLong("fbmt");
                parsed.stage = json.optLong("fstg");
                parsed.type = json.optString("ftype");
                return parsed;
            } catch (Exception ignored) {
                return parsed;
            }
        } catch (Exception ignored) {
            return stats;
        }
    }
}
