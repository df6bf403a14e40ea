/*
 * Parses a domain-configuration reply, but only when Pellavia_2.Dorvatra accepts the body. The
 * data.logsApi strings replace the list held in Premeditates_2.Hearthstead().Shippon. The
 * data.domainUrls values base, logs and test are each passed to Boni_2.Hearthstead under their own
 * key. Failures are reported to no caller.
 */
package Alroro;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DomainConfigCallback extends StringCallback {
    public void Irreprehensibleness(Exception exception) {
        Pellavia_2.Hearthstead();
    }

    public void Dorvatra(Object obj) {
        String response = (String) obj;
        if (Pellavia_2.Dorvatra(response)) {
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
                Premeditates_2.Hearthstead().Shippon = arrayList;
                JSONObject domainUrls = data.optJSONObject("domainUrls");
                String base = domainUrls.optString("base");
                String logs = domainUrls.optString("logs");
                String test = domainUrls.optString("test");
                Boni_2.Hearthstead("base", base);
                Boni_2.Hearthstead("logs", logs);
                Boni_2.Hearthstead("test", test);
            } catch (Exception ignored) {
            }
        }
    }
}
