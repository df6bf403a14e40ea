package mediation;

import analytics.AdReporter;
import analytics.EventTracker;
import common.Decoder;
import common.Prefs;
import common.StringTable;
import remote.ConfigCallback;

import com.zalvaza.supergravitate.SdkCore;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Every outcome is tracked as "fb_config" with a status: -1 when the request failed, 1 when the
 * response parsed, and 2 when decoding, parsing or applying it threw.
 */
public final class FbConfigCallback extends ConfigCallback {
    @Override
    public final void onFailure(String response) {
        HashMap hashMap = AdReporter.buildParams(null);
        hashMap.put("setup-finish-triumph-attain", String.valueOf(-1));
        hashMap.put(StringTable.PARTS[2] + StringTable.PARTS[14] + StringTable.PARTS[13] + StringTable.PARTS[5] + StringTable.PARTS[8] + StringTable.PARTS[6], response);
        EventTracker.track("fb_config", hashMap);
    }

    @Override
    public final void onSuccess(String response) {
        try {
            // The response is decoded before parsing. The event carries the decoded JSON on
            // success and the raw response otherwise.
            JSONObject object = new JSONObject(Decoder.decode(response));
            String json = object.toString();
            HashMap hashMap = AdReporter.buildParams(null);
            hashMap.put("setup-finish-triumph-attain", String.valueOf(1));
            hashMap.put(StringTable.PARTS[2] + StringTable.PARTS[14] + StringTable.PARTS[13] + StringTable.PARTS[5] + StringTable.PARTS[8] + StringTable.PARTS[6], json);
            EventTracker.track("fb_config", hashMap);
            object.toString();
            // A missing "data" object throws after the status-1 event has already been sent, so
            // one response can be tracked as both 1 and 2. Absent keys give 0 and false.
            FbConfig.adLimit = object.optJSONObject("data").optInt("fb_ad_limit");
            FbConfig.flag = object.optJSONObject("data").optBoolean("fb_flag");
            Prefs.get(SdkCore.getInstance().getContext());
            // Only the flag is persisted, as the text "true" or "false". adLimit is kept in memory
            // only.
            Prefs.putString("fb_config", String.valueOf(FbConfig.flag));
            return;
        }
        catch (Exception exception) {
            HashMap hashMap = AdReporter.buildParams(null);
            hashMap.put("setup-finish-triumph-attain", String.valueOf(2));
            hashMap.put(StringTable.PARTS[2] + StringTable.PARTS[14] + StringTable.PARTS[13] + StringTable.PARTS[5] + StringTable.PARTS[8] + StringTable.PARTS[6], response);
            EventTracker.track("fb_config", hashMap);
            return;
        }
    }
}
