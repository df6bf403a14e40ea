package mediation;

import Dorvatra.StringPool;
import com.zalvaza.supergravitate.AdManager;
import core.PreferenceStore;
import tracking.AdEventLogger;
import tracking.AdEventReporter;

import common.Decoder;
import remote.ConfigCallback;


import java.util.HashMap;

import org.json.JSONObject;

/**
 * Every outcome is tracked as "fb_config" with a status: -1 when the request failed, 1 when the
 * response parsed, and 2 when decoding, parsing or applying it threw.
 */
public final class FbConfigCallback extends ConfigCallback {
    @Override
    public final void onFailure(String response) {
        HashMap hashMap = AdEventLogger.buildParams(null);
        hashMap.put("setup-finish-triumph-attain", String.valueOf(-1));
        hashMap.put(StringPool.FIRST_SET[2] + StringPool.FIRST_SET[14] + StringPool.FIRST_SET[13] + StringPool.FIRST_SET[5] + StringPool.FIRST_SET[8] + StringPool.FIRST_SET[6], response);
        AdEventReporter.report("fb_config", hashMap);
    }

    @Override
    public final void onSuccess(String response) {
        try {
            // The response is decoded before parsing. The event carries the decoded JSON on
            // success and the raw response otherwise.
            JSONObject object = new JSONObject(Decoder.decode(response));
            String json = object.toString();
            HashMap hashMap = AdEventLogger.buildParams(null);
            hashMap.put("setup-finish-triumph-attain", String.valueOf(1));
            hashMap.put(StringPool.FIRST_SET[2] + StringPool.FIRST_SET[14] + StringPool.FIRST_SET[13] + StringPool.FIRST_SET[5] + StringPool.FIRST_SET[8] + StringPool.FIRST_SET[6], json);
            AdEventReporter.report("fb_config", hashMap);
            object.toString();
            // A missing "data" object throws after the status-1 event has already been sent, so
            // one response can be tracked as both 1 and 2. Absent keys give 0 and false.
            FbConfig.adLimit = object.optJSONObject("data").optInt("fb_ad_limit");
            FbConfig.flag = object.optJSONObject("data").optBoolean("fb_flag");
            PreferenceStore.getInstance(AdManager.getInstance().getActiveContext());
            // Only the flag is persisted, as the text "true" or "false". adLimit is kept in memory
            // only.
            PreferenceStore.putString("fb_config", String.valueOf(FbConfig.flag));
            return;
        }
        catch (Exception exception) {
            HashMap hashMap = AdEventLogger.buildParams(null);
            hashMap.put("setup-finish-triumph-attain", String.valueOf(2));
            hashMap.put(StringPool.FIRST_SET[2] + StringPool.FIRST_SET[14] + StringPool.FIRST_SET[13] + StringPool.FIRST_SET[5] + StringPool.FIRST_SET[8] + StringPool.FIRST_SET[6], response);
            AdEventReporter.report("fb_config", hashMap);
            return;
        }
    }
}
