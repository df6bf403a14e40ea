package Synerex;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Describes one loaded ad. slotId and uuid are fixed at construction, and placementId, appId,
 * unitName, adm, currency and scene are always empty strings.
 */
public final class AdInfo {

    public String adType;
    public final long slotId;
    public String unitId;
    public final String placementId = "";
    public final String appId = "";
    public final String unitName = "";

    public int priority;
    public double price;
    public double bidPrice;
    public double floorPrice;
    public String cacheTime = "0";
    public boolean bidding;
    public long timeout;
    public final String adm = "";
    public final String currency = "";
    public final String scene = "";
    public String mediaUrl = "";
    public String extra = "";

    public String bidFloor = "0";
    // 请求id
    public String requestId;
    public String tagId;
    public long loadTime;
    public long expireTime;
    public String sessionId;
    public String errorCode = "-1";
    public String source;
    public int sourceType;
    public int adFormat;
    public long NetWorkId = -1L;
    public double ecpm;
    public int rank;

    public boolean cached;

    public final String uuid;

    public AdInfo(long slotId, String unitId) {

        this.slotId = slotId;
        this.unitId = unitId;

        // A random UUID gives each instance its own identity, even when two share slotId and
        // unitId.
        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * Sets sourceType to 3. A null ad or missing extra info leaves requestId and tagId null. A
     * non-String request_id fails the cast and leaves both null. A non-String tag_id leaves only
     * tagId null. Both failures are caught.
     */
    public static AdInfo fromInterstitial(long slotId, String unitId, PAGInterstitialAd interstitialAd, String source) {
        AdInfo invokeAd = new AdInfo(slotId, unitId);
        invokeAd.source = source;
        invokeAd.sourceType = 3;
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
     * Same rules as fromInterstitial, applied to a rewarded ad.
     */
    public static AdInfo fromRewarded(long slotId, String unitId, PAGRewardedAd rewardedAd, String source) {
        AdInfo invokeAd = new AdInfo(slotId, unitId);
        invokeAd.source = source;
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
        // Emits only slotId, source and unitId as JSON. A null source or unitId drops that key,
        // because JSONObject.put with null removes it.
        JSONObject object = new JSONObject();
        try {
            object.put("slotId", slotId);
            object.put("source", source);
            object.put("unitId", unitId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
