package config;

import Synerex.RemoteConfig;

import org.json.JSONObject;

/**
 * The ad-config server's answer: {"code": 1, "data": {...the remote ad config...}}; as an
 * AppConfig its remoteConfig is that config.
 */
public final class ConfigResponse extends AppConfig {
    public int code;
    public Data data;

    public static final class Data {
        public RemoteConfig adsConfig;
    }

    /**
     * Null for an unreadable payload or one without data.
     */
    public static ConfigResponse parse(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                return null;
            }
            ConfigResponse response = new ConfigResponse();
            response.code = json.optInt("code");
            response.data = new Data();
            response.data.adsConfig = RemoteConfig.parse(data);
            util.ConfigParser.parse(data, response.data.adsConfig);
            response.remoteConfig = response.data.adsConfig;
            return response;
        } catch (Exception e) {
            return null;
        }
    }
}
