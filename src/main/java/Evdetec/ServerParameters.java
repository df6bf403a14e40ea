package Evdetec;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;

public class ServerParameters {

    @NonNull
    public final MaxAdapterParameters parameters;

    /**
     * These defaults remain whenever the parameters carry no custom bundle.
     */
    public String appId = "";
    public String token = "";
    public String appName = "";
    public String domain = "";
    public String storeUrl = "";
    public String tagId = "";
    public String floorPrice = "0.0";

    public ServerParameters(@NonNull MaxAdapterParameters parameters) {
        this.parameters = parameters;
        loadParameters();
    }

    /**
     * Reads the fields from the custom parameter bundle. Without a bundle the current values are
     * left unchanged. The floor price stays a string, defaulting to "0.0".
     */
    public final void loadParameters() {
        if (parameters.getCustomParameters() != null) {
            Bundle bundle = parameters.getCustomParameters();
            appId = Wifiekie.BundleUtils.getString(bundle, "appId", "");
            token = Wifiekie.BundleUtils.getString(bundle, "token", "");
            appName = Wifiekie.BundleUtils.getString(bundle, "appName", "");
            domain = Wifiekie.BundleUtils.getString(bundle, "domain", "");
            storeUrl = Wifiekie.BundleUtils.getString(bundle, "storeUrl", "");
            tagId = Wifiekie.BundleUtils.getString(bundle, "tagId", "");
            floorPrice = Wifiekie.BundleUtils.getString(bundle, "floorPrice", "0.0");
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Joins all seven values as key:value pairs separated by single spaces.
        return "appId:" + appId + " token:" + token + " appName:" + appName +
                " domain:" + domain + " storeUrl:" + storeUrl + " tagId:" + tagId +
                " floorPrice:" + floorPrice;
    }
}
