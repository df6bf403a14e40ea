package model;

/**
 * One load request of the ad layer: which slot, on which network and ad unit, and how the load
 * went. core/AdLoader loads it; the load listeners and tracking/AdEventLogger read it.
 */
public class AdRequest implements Cloneable {
    public long slotId;
    public String platform;
    public String unitId;
    public String placementId;
    public long requestStartTime;
    public long loadStartTime;
    public String tag;
    public String group;
    public String label;
    public String errorCode = "-1";
    public String sequenceSwitch = "1";
    public String bidType;
    public String bidToken;
    public String requestType;
    public String scene;
    public String typeFlag;
    public int priority;
    public int format;
    public int level;
    public double floorPrice;
    public int layer;
    public double ecpm;
    public double price;
    public long timestamp;
    public long timeout;
    public int attempt;
    public int retryCount;
    public String biddingType;
    public String requestId;
    public boolean fromCache;
    public String bidState;
    /** The winning bid of the bid selection (bidding.AdBidHelper): its cache age, state and price. */
    public String cacheTime;
    public String state;
    public double bidPrice;

    @Override
    public AdRequest clone() {
        try {
            return (AdRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
