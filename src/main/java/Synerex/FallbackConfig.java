package Synerex;

import org.json.JSONObject;

/**
 * One entry of the remote config's "fbcg" list; nothing reads its fields yet, so only its slot id is kept.
 */
public final class FallbackConfig {
    public Long sid;

    public static FallbackConfig parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        FallbackConfig config = new FallbackConfig();
        config.sid = jsonObject.optLong("sid");
        return config;
    }
}
