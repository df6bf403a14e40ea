/*
 * Parses one JSON entry with short keys into a mutable record of ids, weights, ratios, a wait time
 * and flags. Identity is decided by id and sourceId.
 */
package Synerex;

import android.text.TextUtils;

import org.json.JSONObject;

public final class So {
    public double fillCount;
    public boolean fillInterstitial;
    public String id;
    public double ignoreRate;
    public boolean interstitialActive;
    public double ratio;
    public String refId;
    public String sourceId;
    public long waitTime;
    public double weight;

    /**
     * Null input returns null. Each missing key falls back to its given default, such as an empty
     * string for ids and 0 for numbers.
     */
    public static So fromJson(JSONObject json) {
        So so = null;
        if (json == null) {
            return null;
        }
        try {
            so = new So();
            so.id = json.optString("id", "");
            so.refId = json.optString("ri", "");
            so.sourceId = json.optString("si", "");
            // The keys pi, vat, poi and xs are read, but their values are discarded.
            json.optString("pi", "");
            json.optString("vat", "");
            so.weight = json.optDouble("we", 0.0d);
            so.waitTime = json.optLong("wt", 0);
            so.fillCount = json.optDouble("fc", 0.0d);
            so.fillInterstitial = json.optBoolean("fi", false);
            so.ratio = json.optDouble("gr", 0.0d);
            so.interstitialActive = json.optBoolean("ia", false);
            so.ignoreRate = json.optDouble("ig", 0.0d);
            json.optInt("poi", 0);
            json.optDouble("xs", 0.0d);
            return so;
        } catch (Exception e) {
            e.printStackTrace();
            return so;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof So)) {
            return false;
        }
        So so = (So) obj;
        return TextUtils.equals(so.id, this.id) && TextUtils.equals(so.sourceId, this.sourceId);
    }

    @Override
    public final int hashCode() {
        return (this.id == null ? 0 : this.id.hashCode()) * 31 + (this.sourceId == null ? 0 : this.sourceId.hashCode());
    }

    @Override
    public final String toString() {
        // Fields are labelled with their JSON keys, such as ri for refId, and waitTime is left
        // out.
        return "So{id='" + this.id + "', ri='" + this.refId + "', si='" + this.sourceId + "', we=" + this.weight + ", fc=" + this.fillCount + ", fi=" + this.fillInterstitial + ", gr=" + this.ratio + ", ia=" + this.interstitialActive + ", ig=" + this.ignoreRate + "}";
    }
}
