package Evdetec;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;

public class Hearthstead_2 {

    @NonNull
    public final MaxAdapterParameters Hearthstead;

    /**
     * These defaults remain whenever the parameters carry no custom bundle.
     */
    public String Irreprehensibleness = "";
    public String Dorvatra = "";
    public String Synerex = "";
    public String Shippon = "";
    public String Valneza = "";
    public String Bravalin = "";
    public String Unbecomingly = "0.0";

    public Hearthstead_2(@NonNull MaxAdapterParameters parameters) {
        Hearthstead = parameters;
        Hearthstead();
    }

    /**
     * Reads the fields from the custom parameter bundle. Without a bundle the current values are
     * left unchanged. The floor price stays a string, defaulting to "0.0".
     */
    public final void Hearthstead() {
        if (Hearthstead.getCustomParameters() != null) {
            Bundle bundle = Hearthstead.getCustomParameters();
            Irreprehensibleness = Wifiekie.Hearthstead_2.Hearthstead(bundle, "appId", "");
            Dorvatra = Wifiekie.Hearthstead_2.Hearthstead(bundle, "token", "");
            Synerex = Wifiekie.Hearthstead_2.Hearthstead(bundle, "appName", "");
            Shippon = Wifiekie.Hearthstead_2.Hearthstead(bundle, "domain", "");
            Valneza = Wifiekie.Hearthstead_2.Hearthstead(bundle, "storeUrl", "");
            Bravalin = Wifiekie.Hearthstead_2.Hearthstead(bundle, "tagId", "");
            Unbecomingly = Wifiekie.Hearthstead_2.Hearthstead(bundle, "floorPrice", "0.0");
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Joins all seven values as key:value pairs separated by single spaces.
        return "appId:" + Irreprehensibleness + " token:" + Dorvatra + " appName:" + Synerex +
                " domain:" + Shippon + " storeUrl:" + Valneza + " tagId:" + Bravalin +
                " floorPrice:" + Unbecomingly;
    }
}
