/*
 * Parses one waterfall entry of the remote configuration. It reads position, slot id, timeout and
 * cache size, ordered ad sources, bid sources, and the mixed-mode switch with its average,
 * multiplier values and scene ids. Ad sources are built by ads.SlotConfig.fromJson with their
 * index, and bid sources by ads.SlotBidConfig.parse. On null input parse returns null; an
 * exception stops parsing and returns the fields read so far.
 */
package Synerex;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WaterfallConfig {

    public int position;
    /**
     * Defaults equal the parse fallbacks: cs gives 2 and to gives 1000 when those keys are
     * missing.
     */
    public int cacheSize = 2;
    public int timeout = 1000;

    public Long sid;
    public List adSources;
    public List bidSources;

    public List mixedScenes;
    public boolean mixed;
    public double mixedFbAvg;
    public double mixedXs;
    public double mixedXsFirst;
    public double mixedXsSecond;
    public double mixedXsRoute;

    public static WaterfallConfig parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        WaterfallConfig waterfall = null;
        try {
            waterfall = new WaterfallConfig();
            waterfall.position = jsonObject.optInt("po", 0);

            // A missing sid becomes 0, not null, because optLong defaults to 0.
            waterfall.sid = (Long)jsonObject.optLong("sid");
            jsonObject.optInt("rc", 1);
            jsonObject.optInt("wto", 10);
            jsonObject.optInt("wtrw", 100);
            waterfall.timeout = jsonObject.optInt("to", 1000);
            jsonObject.optInt("wt", 5000);
            jsonObject.optInt("dt", 0);
            waterfall.cacheSize = jsonObject.optInt("cs", 2);
            jsonObject.optInt("vcs", 3);

            jsonObject.optInt("rty",1);
            jsonObject.optBoolean("isBd",false);

            JSONArray sourcesJson = jsonObject.optJSONArray("so");
            if (sourcesJson != null) {
                List adSources = new ArrayList();
                for (int i = 0; i < sourcesJson.length(); i++) {
                    // The array index goes along with each entry, so the source at position 2 of
                    // "so" is built with index 2.
                    adSources.add(ads.SlotConfig.fromJson(sourcesJson.optJSONObject(i), i));
                }
                waterfall.adSources = adSources;
            }

            JSONArray bidSources = jsonObject.optJSONArray("bso");
            if (bidSources != null) {
                List bidSourceList = new ArrayList();
                for (int i = 0; i < bidSources.length(); i++) {
                    bidSourceList.add(ads.SlotBidConfig.parse(bidSources.optJSONObject(i)));
                }
                waterfall.bidSources = bidSourceList;
            }
            JSONArray dspSources = jsonObject.optJSONArray("dso");
            if (dspSources != null) {
                List dspSourceList = new ArrayList();
                for (int i = 0; i < dspSources.length(); i++) {
                    dspSourceList.add(ads.SlotConfig.fromJson(dspSources.optJSONObject(i), i));
                }
            }

            jsonObject.optLong("et", 5000);

            jsonObject.optInt("rd", 0);

            jsonObject.optDouble("cmp", 0);

            waterfall.mixed = jsonObject.optBoolean("mixed", false);
            jsonObject.optInt("mblb", 3);
            // Multipliers fall back to 1 and the average to 0 when their keys are absent.
            waterfall.mixedFbAvg = jsonObject.optDouble("mixed_fb_avg", 0);
            waterfall.mixedXs = jsonObject.optDouble("mixed_xs", 1);
            waterfall.mixedXsFirst = jsonObject.optDouble("mixed_xs_f", 1);
            waterfall.mixedXsSecond = jsonObject.optDouble("mixed_xs_s", 1);
            waterfall.mixedXsRoute = jsonObject.optDouble("mixed_xs_r", 1);

            JSONArray mixedSceneJson = jsonObject.optJSONArray("mixed_scene");
            if (mixedSceneJson != null) {
                List<Long> mixedScenes = new ArrayList<>();
                for (int i = 0; i < mixedSceneJson.length(); i++) {
                    // Scene ids that are not numbers become 0.
                    mixedScenes.add((Long) mixedSceneJson.optLong(i));
                }
                waterfall.mixedScenes = mixedScenes;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return waterfall;
    }

    @Override
    public final String toString() {
        // Only position, sid, timeout and ad sources are printed; bid sources and the mixed values
        // are left out.
        return "Wf{"
                + "po=" + position
                + ", sid=" + sid
                + ", to=" + timeout
                + ", so=" + adSources
                + "}";
    }
}
