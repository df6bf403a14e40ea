/*
 * Holds one bid entry read from JSON. parse maps short keys onto fields with defaults, and clone
 * and toString support copying and logging.
 */
package ads;

import org.json.JSONObject;

public final class SlotBidConfig implements Cloneable {
    public String slotId;
    public String placementId;
    public String id;
    public int validTime;
    public String avg;

    /**
     * Returns null for a null object. Missing keys fall back to "" for id, si and pi, "0" for avg
     * and 600000 for vt, so an entry without vt gets validTime 600000.
     */
    public static SlotBidConfig parse(JSONObject bid) {
        SlotBidConfig bso = null;
        if (bid == null) {
            return null;
        }
        try {
            bso = new SlotBidConfig();
            bso.id = bid.optString("id", "");
            bso.slotId = bid.optString("si", "");
            bso.placementId = bid.optString("pi", "");
            bso.avg = bid.optString("avg", "0");
            bid.optString("lmp", "0");
            bid.optDouble("xs", 1.0d);
            bso.validTime = bid.optInt("vt", 600000);
            bid.optBoolean("iu", false);
            bid.optBoolean("sdk", false);
            return bso;
        } catch (Exception e) {
            e.printStackTrace();
            return bso;
        }
    }

    @Override
    public Object clone() {
        try {
            return (SlotBidConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning is refused, the same instance comes back, and callers then share one
            // object.
            return this;
        }
    }

    @Override
    public String toString() {
        return "Bso{id='" + this.id + '\'' + ", si='" + this.slotId + '\'' + ", vat='" + null + '\'' + " vt=" + this.validTime + '}';
    }
}
