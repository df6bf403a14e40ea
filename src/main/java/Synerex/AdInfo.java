/*
 * Holds the state of one ad as a single mutable record, built either from a slot and unit id or
 * from a loaded interstitial or rewarded ad object. Both factory methods set the platform name,
 * mark the source type as 3 and copy the request and tag ids out of the ad's media extra map. Most
 * fields are public and left for other code to fill. toString renders only the slot, source and
 * unit as JSON.
 */
package Synerex;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Describes one loaded ad: the ad record of the whole ad layer, which the load listeners fill and
 * tracking/AdEventLogger reports. slotId and uuid are fixed at construction.
 */
public final class AdInfo {

    public String adType;
    public final long slotId;
    public String unitId;
    public String placementId = "";
    public String appId = "";
    public String unitName = "";

    public int priority;
    public double price;
    public double bidPrice;
    public double floorPrice;
    /**
     * Kept as text and starts at "0". BannerCloseTask overwrites it from the cached ad just before
     * a banner is closed.
     */
    public String cacheTime = "0";
    public boolean bidding;
    public long timeout;
    public String adm = "";
    public String currency = "";
    public String scene = "";
    public String mediaUrl = "";
    public String extra = "";

    public String bidFloor = "0";
    // 请求id
    public String requestId;
    public String tagId;
    public long loadTime;
    public long expireTime;
    public String sessionId;
    /**
     * Starts as "-1" in text form, and NetWorkId likewise starts at -1, so an unset value differs
     * from a real zero.
     */
    public String errorCode = "-1";
    public String platform;
    public int sourceType;
    public int adFormat;
    public long NetWorkId = -1L;
    public double ecpm;
    public int rank;

    public boolean cached;

    public final String uuid;

    // Filled by the load listeners and read by the reports and the show listeners.
    public String networkName;
    public String dspName;
    public String creativeId;
    public String adnName;
    public String networkPlacement;
    public String channel;
    public String tag;
    public String label;
    public String groupId;
    public String requestGroup;
    public String requestType;
    public String sequenceSwitch;
    public String biddingType;
    public String bidType;
    public String bidToken;
    public String adId;
    public int status;
    public int state;
    public String extraData;
    public double revenue;
    public double expectedRevenue;
    public double reportedEcpm;
    public double rawPrice;
    public double biddingPrice;
    public long loadDuration;
    public long requestDuration;
    public long totalDuration;
    public long biddingTime;
    public int loadState;
    public int retryCount;
    public int level;
    public int layer;
    public boolean preloaded;
    public long cacheDuration;

    // Read by tracking/AdEventLogger.buildParams only; nothing in the tree sets them yet.
    public long copyTime;
    public long singleCopyInterval;
    public int stage;
    public String primaryLabel;
    public String secondaryLabel;
    public String detail;
    public String note;
    public String marker;
    public String variant;
    public String sourceNetworkId;
    public int mode;
    public double weight;
    public double amount;
    public String holdDuration;
    public String platformValue;
    public int predictedRevenue;
    public int flag;
    public String attribute;

    /**
     * Every instance gets a fresh random uuid, so two records for the same slot and unit still
     * differ.
     */
    public AdInfo(long slotId, String unitId) {

        this.slotId = slotId;
        this.unitId = unitId;

        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * Builds the record for an interstitial. request_id and tag_id are read from the ad's media
     * extra map only when both the ad and the map are present; otherwise both fields stay null.
     */
    public static AdInfo fromInterstitial(long slotId, String unitId, PAGInterstitialAd interstitialAd, String source) {
        AdInfo invokeAd = new AdInfo(slotId, unitId);
        invokeAd.platform = source;
        invokeAd.sourceType = 3;
        // A non-string value makes a cast throw. The exception is printed and the record is still
        // returned, keeping requestId if only the tag cast failed.
        try {
            if (interstitialAd != null && interstitialAd.getMediaExtraInfo() != null) {
                invokeAd.requestId = (String) interstitialAd.getMediaExtraInfo().get("request_id");
                invokeAd.tagId = (String) interstitialAd.getMediaExtraInfo().get("tag_id");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return invokeAd;
    }


    /**
     * Same steps as fromInterstitial, for a rewarded ad, also with source type 3.
     */
    public static AdInfo fromRewarded(long slotId, String unitId, PAGRewardedAd rewardedAd, String source) {
        AdInfo invokeAd = new AdInfo(slotId, unitId);
        invokeAd.platform = source;
        invokeAd.sourceType = 3;
        try {
            if (rewardedAd != null && rewardedAd.getMediaExtraInfo() != null) {
                invokeAd.requestId = (String) rewardedAd.getMediaExtraInfo().get("request_id");
                invokeAd.tagId = (String) rewardedAd.getMediaExtraInfo().get("tag_id");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return invokeAd;
    }


    @Override
    public final String toString() {
        // JSONObject.put drops a key whose value is null, so an unset platform leaves out
        // "source". Slot 7, unit u1 and platform adm give an object holding slotId 7, source adm
        // and unitId u1.
        JSONObject object = new JSONObject();
        try {
            object.put("slotId", slotId);
            object.put("source", platform);
            object.put("unitId", unitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
