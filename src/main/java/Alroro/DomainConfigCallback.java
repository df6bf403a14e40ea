/*
 * Parses a domain-configuration reply, but only when ResponseUtils.isSuccessResponse accepts the
 * body. The data.logsApi strings replace the list held in SdkCore.getInstance().trustedHosts. The
 * data.domainUrls values base, logs and test are each passed to SettingsWriter.saveString under
 * their own key. Failures are reported to no caller.
 */
package Alroro;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DomainConfigCallback extends StringCallback {
    public void onFailure(Exception exception) {
        ResponseUtils.updateLoginState();
    }

    public void onSuccess(Object obj) {
        String response = (String) obj;
        if (ResponseUtils.isSuccessResponse(response)) {
            try {
                ArrayList arrayList = new ArrayList();
                JSONObject data = new JSONObject(response).getJSONObject("data");
                JSONArray logsApi = data.optJSONArray("logsApi");
                // If logsApi is absent, optJSONArray returns null and this dereference throws into
                // the silent catch. If domainUrls is absent, the same happens after the log list
                // has already been replaced.
                for (int i = 0; i < logsApi.length(); i++) {
                    arrayList.add(logsApi.getString(i));
                }
                SdkCore.getInstance().trustedHosts = arrayList;
                JSONObject domainUrls = data.optJSONObject("domainUrls");
                String base = domainUrls.optString("base");
                String logs = domainUrls.optString("logs");
                String test = domainUrls.optString("test");
                SettingsWriter.saveString("base", base);
                SettingsWriter.saveString("logs", logs);
                SettingsWriter.saveString("test", test);
            } catch (Exception ignored) {
            }
        }
    }
}
