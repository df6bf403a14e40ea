/*
 * Plain mutable record for one ad slot, defaulting cacheTime, avg and wfSwitch to "0" and wfSort
 * to "-1". clone makes a field-by-field copy through Object.clone, and toString formats the fields
 * for logs.
 */
package ads;

public final class UnionAdSlot implements Cloneable {
    public double cpm;
    public String cacheTime = "0";
    public String avg = "0";
    public boolean isForce;
    public long slotId;
    public int slotType;
    public String source;
    public long startTime;
    public String unitId;
    public long validTime;
    public long waitTime;
    public long priority;
    public String extra;
    public String wfSwitch = "0";
    public String wfSort = "-1";

    @Override
    public final UnionAdSlot clone() {
        try {
            return (UnionAdSlot) super.clone();
        } catch (CloneNotSupportedException e) {
            // Falls back to this instance, so changes to the result would then also change the
            // original.
            return this;
        }
    }

    @Override
    public final String toString() {
        // Leaves out avg, startTime, priority and extra.
        return "UnionAdSlot{slotId=" + this.slotId + ", slotType=" + this.slotType + ", isForce=" + this.isForce + ", source='" + this.source + '\'' + ", unitId='" + this.unitId + '\'' + ", cpm=" + this.cpm + ", wf_switch='" + this.wfSwitch + '\'' + ", cache_time='" + this.cacheTime + '\'' + ", wf_sort='" + this.wfSort + '\'' + ", valid_time=" + this.validTime + ", wait_time=" + this.waitTime + '}';
    }
}
