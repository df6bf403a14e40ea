/*
 * Describes one ad slot parsed from a JSON object with short keys, such as "ri", "si", "vt" and
 * "fc". fromJson fills a default for each missing key and stores the caller's layer as index. The
 * object is mutable, and fromJson is the only shown way it gets filled.
 */
package ads;

import org.json.JSONObject;

public final class SlotConfig {
     
    public String id;
     
    public String riCode;
     
    public String siCode;
     
    public String piCode;
    
    public int validTime; 
    
    public long waitTime;
     
    public String minPrice;
    public double fillCount; 
    public boolean fillInventory; 
    public double groupRate;
    public double ignoreRate; 
    public boolean isActive; 
    public int index;

    public static SlotConfig fromJson( JSONObject json, int layer) {
        // Null input gives null. An exception during parsing is printed, and the partly filled
        // object is returned instead of null.
        if (json == null) return null;
        SlotConfig unit = null;
        try {
            unit = new SlotConfig();
            unit.id = json.optString("id", "");
            unit.riCode = json.optString("ri", "");
            unit.siCode = json.optString("si", "");
            unit.piCode = json.optString("pi", "");
             
            // Defaults: 600000 for vt and 5000 for wt; optInt and optLong also fall back to these
            // when the value is not numeric.
            unit.validTime = json.optInt("vt", 600000);
            unit.waitTime = json.optLong("wt", 5000L);
             
            // Kept as a String, default "0", so callers must parse it before comparing prices.
            unit.minPrice = json.optString("mp", "0");
            json.optString("emp", "");
            unit.fillCount = json.optDouble("fc", 0.0);
            unit.fillInventory = json.optBoolean("fi", false);
            unit.groupRate = json.optDouble("gr", 0.0);
            unit.isActive = json.optBoolean("ia", false);
            unit.ignoreRate = json.optDouble("ig", 0.0);
            json.optBoolean("iu", false);
            // The layer comes from the caller, not from the JSON.
            unit.index = layer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unit;
    }

    @Override
    public final String toString() {
        // piCode, validTime, waitTime and index are left out of this text, and minPrice is printed
        // under the label "cpm".
        return "So{" +
                "id='" + id + '\'' +
                ", ri='" + riCode + '\'' +
                ", si='" + siCode + '\'' +
                ", cpm=" + minPrice +
                ", fc=" + fillCount +
                ", fi=" + fillInventory +
                ", gr=" + groupRate +
                ", ia=" + isActive +
                ", ig=" + ignoreRate +
                '}';
    }
}
