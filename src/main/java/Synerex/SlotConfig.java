/*
 * Parses one slot entry of the remote configuration into its position, slot id, timeout, list of
 * ad sources and key/value attributes. Each source goes through So.fromJson, and each attribute
 * object becomes a model.SlotAttribute.
 */
package Synerex;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlotConfig {

    /**
     * The default of 1000 applies only to instances not made by parse, which falls back to 3000
     * when "to" is absent.
     */
    public int timeout = 1000;
    public int position;

    public Long sid;
    public List sources;
    public List<model.SlotAttribute> attributes;

    public static SlotConfig parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        SlotConfig slot = null;
        try {
            slot = new SlotConfig();
            slot.position = jsonObject.optInt("po",0);
            // optLong gives 0 for a missing or non-numeric sid, so sid is never null after parse.
            slot.sid = (Long)jsonObject.optLong("sid");
            slot.timeout = jsonObject.optInt("to", 3000);
            jsonObject.optInt("wt", 5000);

            JSONArray sourcesJson = jsonObject.optJSONArray("so");
            if (sourcesJson != null) {
                List adSources = new ArrayList();
                for (int i = 0; i < sourcesJson.length(); i++) {
                    // Non-object entries reach So.fromJson as null.
                    adSources.add(So.fromJson(sourcesJson.optJSONObject(i)));
                }
                slot.sources = adSources;
            }
            JSONArray attributesJson = jsonObject.optJSONArray("attributes");
            if (attributesJson != null) {
                List<model.SlotAttribute> attributes = new ArrayList<>();
                for (int i = 0; i < attributesJson.length(); i++) {
                    JSONObject attributeJson = attributesJson.optJSONObject(i);
                    if (attributeJson != null) {
                        model.SlotAttribute attribute = new model.SlotAttribute();
                        // A missing key or value stays null instead of becoming an empty string,
                        // and non-object attribute entries are skipped.
                        attribute.key = attributeJson.optString("key", null);
                        attribute.value = attributeJson.optString("value", null);
                        attributes.add(attribute);
                    }
                }
                slot.attributes = attributes;
            }
            jsonObject.optLong("et", 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return slot;
    }

    @Override
    public final String toString() {
        return "Sl{"
                + "po=" + position
                + ", sid=" + sid
                + ", to=" + timeout
                + ", so=" + sources
                + "}";
    }
}
