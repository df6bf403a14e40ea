/*
 * Turns the remote JSON configuration into one object. It holds scalar tuning values, an
 * id-to-app-id map and an id-to-extra map, and lists of slot, fallback and waterfall configs built
 * by their own parse methods, plus slot-id buffers and backup SDK names. The union id is not
 * stored on the object but written into the shared AdSettings. Keys absent from the JSON leave the
 * matching field at its default or null.
 */
package Synerex;

import settings.AdSettings;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig {

    /**
     * Field defaults match the fallbacks parse uses, so a missing nfc or nfjr key yields 10000 and
     * 0.3 either way.
     */
    public long nfc = 10000;
    public double nfJumpRate = 0.3;
    public int bidCacheSize;
    public Map idToAppId;
    public Map adIdToExtra;

    public List waterfalls;
    public List slots;
    public List fbSlots;
    public List sidBuffs;
    public List backupSdks;
    public List<model.ConfigItem> items;
    public List<model.EntryConfig> entries;
    public List globalTags;


    /**
     * Null input returns null. An exception midway returns the object with only the fields set
     * before it.
     */
    public static RemoteConfig parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        RemoteConfig config = null;
        try {
            config = new RemoteConfig();
            jsonObject.optInt("rp_ath", 1);
            jsonObject.optInt("rp_cth", 1);
            jsonObject.optInt("rp_app", 4);
            jsonObject.optInt("rp_sz", 5);
            jsonObject.optInt("irto", 10);

            config.bidCacheSize = jsonObject.optInt("bcs", 0);
            config.nfc = jsonObject.optInt("nfc", 10000);
            config.nfJumpRate = jsonObject.optDouble("nfjr", 0.3);
            // Writes a static setting as a side effect; a missing key puts a built-in default
            // there.
            AdSettings.unionId = jsonObject.optString("ad_unionId", "bx20240712");
            JSONArray array = jsonObject.optJSONArray("appIds");
            // Both maps stay null when appIds is missing or empty. Entries that are not objects or
            // lack an id are skipped, and a repeated id keeps the last entry's values.
            if (array != null && array.length() > 0) {
                Map<String, String> idToAppId = new HashMap<>();
                Map<String, String> idToExt = new HashMap<>();
                for (int h = 0; h < array.length(); h++) {
                    if (array.optJSONObject(h) == null || TextUtils.isEmpty(array.optJSONObject(h).optString("id"))) {
                        continue;
                    }
                    idToAppId.put(array.optJSONObject(h).optString("id"), array.optJSONObject(h).optString("appId"));
                    idToExt.put(array.optJSONObject(h).optString("id"), array.optJSONObject(h).optString("extra"));
                }
                config.idToAppId = idToAppId;
                config.adIdToExtra = idToExt;
            }
            JSONArray slotConfigs = jsonObject.optJSONArray("soList");
            if (slotConfigs != null) {
                List slots = new ArrayList();
                for (int i = 0; i < slotConfigs.length(); i++) {
                    JSONObject slotJson = slotConfigs.optJSONObject(i);
                    SlotConfig slot = SlotConfig.parse(slotJson);
                    // A non-object entry makes SlotConfig.parse return null, and that null is
                    // still added, so the list length always matches the JSON array.
                    slots.add(slot);
                }
                config.slots = slots;
            }

            JSONArray fbArray = jsonObject.optJSONArray("fbcg");
            // Unlike soList and wfList, an empty fbcg array leaves fbSlots null rather than an
            // empty list.
            if (fbArray != null && fbArray.length() > 0) {
                List fbConfigs = new ArrayList();
                for (int h = 0; h < fbArray.length(); h++) {
                    fbConfigs.add(FallbackConfig.parse(fbArray.optJSONObject(h)));
                }
                config.fbSlots = fbConfigs;
            }

            JSONArray wtSlotJson = jsonObject.optJSONArray("wfList");
            if (wtSlotJson != null) {
                List wfConfigs = new ArrayList();
                for (int i = 0; i < wtSlotJson.length(); i++) {
                    JSONObject jsonObjectWf = wtSlotJson.optJSONObject(i);
                    WaterfallConfig wf = WaterfallConfig.parse(jsonObjectWf);
                    wfConfigs.add(wf);
                }
                config.waterfalls = wfConfigs;
            }

            JSONArray sidBufferJson = jsonObject.optJSONArray("sid_buff");
            if (sidBufferJson != null) {
                List sidConfigs = new ArrayList();
                for (int i = 0; i < sidBufferJson.length(); i++) {
                    // optLong yields 0 for entries that are not numbers, so [12, "x"] gives 12 and
                    // 0.
                    sidConfigs.add((Long) sidBufferJson.optLong(i));
                }
                config.sidBuffs = sidConfigs;
            }
            JSONArray backupSdkJson = jsonObject.optJSONArray("backup_sdk");
            if (backupSdkJson != null) {
                List backupSdkConfigs = new ArrayList();
                for (int i = 0; i < backupSdkJson.length(); i++) {
                    backupSdkConfigs.add(backupSdkJson.optString(i));
                }
                config.backupSdks = backupSdkConfigs;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }
}
