package util;

import Synerex.RemoteConfig;

import model.ConfigItem;
import model.EntryConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the parts of the remote config that manager.ConfigManager looks up and RemoteConfig.parse
 * leaves out: "items", "entries" and "globalTags", each under its field's name (a slot's
 * "attributes" are read by SlotConfig.parse). A missing list stays null; a missing per-format
 * value is 1.0, the value ConfigManager gives for a missing item.
 */
public final class ConfigParser {

    public static void parse(JSONObject data, RemoteConfig config) {
        JSONArray items = data.optJSONArray("items");
        if (items != null) {
            config.items = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject json = items.optJSONObject(i);
                if (json == null) {
                    continue;
                }
                ConfigItem item = new ConfigItem();
                item.id = json.optLong("id");
                JSONArray values = json.optJSONArray("values");
                if (values != null) {
                    item.values = new ArrayList<>();
                    for (int j = 0; j < values.length(); j++) {
                        ConfigItem.Value value = new ConfigItem.Value();
                        value.text = values.optJSONObject(j) == null ? null : values.optJSONObject(j).optString("text", null);
                        item.values.add(value);
                    }
                }
                item.subItems = list(json.optJSONArray("subItems"));
                item.tags = list(json.optJSONArray("tags"));
                item.enabled = json.optBoolean("enabled");
                item.value6 = json.optDouble("value6", 1.0);
                item.value9 = json.optDouble("value9", 1.0);
                item.value43 = json.optDouble("value43", 1.0);
                item.defaultValue = json.optDouble("defaultValue", 1.0);
                config.items.add(item);
            }
        }
        JSONArray entries = data.optJSONArray("entries");
        if (entries != null) {
            config.entries = new ArrayList<>();
            for (int i = 0; i < entries.length(); i++) {
                if (entries.optJSONObject(i) != null) {
                    EntryConfig entry = new EntryConfig();
                    entry.key = entries.optJSONObject(i).optString("key", null);
                    config.entries.add(entry);
                }
            }
        }
        config.globalTags = list(data.optJSONArray("globalTags"));
    }

    static List list(JSONArray array) {
        if (array == null) {
            return null;
        }
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }
}
