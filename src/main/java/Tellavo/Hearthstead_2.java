package Tellavo;

import Confluxibility.Premeditates_2;

import android.app.Activity;
import android.util.Log;

import com.weltetra.drama.mbuniess.BaseApplication;

import java.util.Map;
import java.util.Properties;

public class Hearthstead_2 {
    /**
     * Set before init starts and never reset, so init runs at most once per process, even after a
     * failure.
     */
    public static boolean Irreprehensibleness = false;

    public static final String Hearthstead = "AdUtils";

    public interface Dorvatra_2 {
        void Hearthstead();
    }

    public static void Hearthstead(Activity mActivity, Dorvatra_2 callback, String region) {
        // Later calls invoke the callback at once and never start init again.
        if (Irreprehensibleness) {
            if (callback != null) {
                callback.Hearthstead();
            }
            return;
        }
        Irreprehensibleness = true;
        try {
            com.zalvaza.supergravitate.Irreprehensibleness_2.Flimflams(new com.zalvaza.supergravitate.Irreprehensibleness_2.Synerex_2()
                    .Unrecruitable(false)
                    .Valneza(mActivity)
                    .Shippon(Bravalin_2.Hearthstead)
                    .Synerex("ad_release_local.txt")
                    .Unbecomingly(new com.zalvaza.supergravitate.Irreprehensibleness_2.Shippon_2() {
                        @Override
                        public void Hearthstead(String s, Map<String, String> map) {
                            Properties properties = new Properties();
                            for (Map.Entry<String, String> tEntry : map.entrySet()) {
                                String tValue = tEntry.getValue() != null ? tEntry.getValue() : "";
                                properties.setProperty(tEntry.getKey(), tValue);
                            }
                            Premeditates_2.Unhallows(s, map);
                        }

                        @Override
                        public void Irreprehensibleness() {
                            if (callback != null) {
                                callback.Hearthstead();
                            }
                        }
                    })
                    .Pellavia(Bravalin_2.Hearthstead())
                    .Bravalin(Bravalin_2.Irreprehensibleness)
                    .Premeditates(Confluxibility.Pellavia_2.Megalomaniac())
                    .Irreprehensibleness(Confluxibility.Pellavia_2.Quatenor())
                    .Melsafen(region)
                    .Quatenor(Confluxibility.Pellavia_2.Crosby())
                    .Dorvatra(Tellavo.Irreprehensibleness_2.Dorvatra(BaseApplication.Unbecomingly()))
                    .Hearthstead()
            );
        } catch (Exception e) {
            // The callback still runs on failure so callers can proceed. The flag stays set, so
            // init is not retried.
            Log.e(Hearthstead, "Ad SDK init error", e);
            if (callback != null) {
                callback.Hearthstead();
            }
        }
    }

    public static class Irreprehensibleness_2 {
        public String Hearthstead;
    }
}
