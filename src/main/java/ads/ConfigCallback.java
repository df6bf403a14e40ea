package ads;

import com.zalvaza.supergravitate.AdManager;
import core.PreferenceStore;
import tracking.AdEventLogger;

import config.ConfigManager;
import remote.HttpCallback;

import android.text.TextUtils;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the SDK configuration response and delivers the result back to the caller.
 */
public final class ConfigCallback extends HttpCallback {

    /**
     * Listener notified when configuration loading completes or fails.
     */
    public final Bravalin.AdCallback listener;

    /**
     * Creates a callback bound to the provided configuration listener.
     *
     * @param loadConfigListener listener to notify about configuration results
     */
    public ConfigCallback(Bravalin.AdCallback loadConfigListener) {
        this.listener = loadConfigListener;
    }

    @Override
    public void onFailure(String errorMessage) {
        AdEventLogger.logSetup(-1, errorMessage);
        Bravalin.AdCallback listener = this.listener;
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public void onResponse(String body) {
        try {
            // The body is decoded before parsing, but the raw body is what gets stored under
            // "config".
            String decoded = core.CryptoUtils.decrypt(body);
            JSONObject jsonObject = new JSONObject(decoded);
            jsonObject.toString();

            AdEventLogger.logSetup(1, jsonObject.toString());
            // optInt returns 0 when "code" is absent, which counts as failure. With code 1 and no
            // data object, the listener is not notified.
            if (jsonObject.optInt("code") == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    PreferenceStore store = PreferenceStore.getInstance(AdManager.getInstance().getActiveContext());
                    store.getClass();
                    PreferenceStore.putString("config", body);

                    JSONArray so = data.optJSONArray("soList");
                    JSONArray cachedAppIds = data.optJSONArray("appIds");
                    // appIds are cached even when soList turns out to be empty.
                    if (cachedAppIds != null && cachedAppIds.length() > 0) {
                        String cachedList = cachedAppIds.toString();
                        PreferenceStore cacheStore = PreferenceStore.getInstance(AdManager.getInstance().getActiveContext());
                        cacheStore.getClass();
                        PreferenceStore.putString("cache", cachedList);
                    }

                    // An empty or missing soList is a failure reported as status 2, after config
                    // and appIds are already stored.
                    if (so == null || so.length() <= 0) {
                        Bravalin.AdCallback listener = this.listener;
                        if (listener != null) {
                            listener.onFailure();
                        }
                        AdEventLogger.logSetup(2, jsonObject.toString());
                        return;
                    }

                    ConfigManager instance = ConfigManager.instance;
                    String payload = jsonObject.toString();
                    // Parsing happens only with a context and a non-empty payload. onSuccess
                    // follows either way.
                    if (AdManager.getInstance().getActiveContext() != null && !TextUtils.isEmpty(payload)) {
                        instance.config = config.ConfigResponse.parse(payload);
                    }

                    Bravalin.AdCallback listener = this.listener;
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    return;
                }
            } else {
                Bravalin.AdCallback listener = this.listener;
                if (listener != null) {
                    listener.onFailure();
                }
            }
        } catch (Exception parseError) {
            // Any decode or JSON error ends in failure, and the raw body is reported as status 2.
            Bravalin.AdCallback listener = this.listener;
            if (listener != null) {
                listener.onFailure();
            }
            AdEventLogger.logSetup(2, body);
        }
    }

}
