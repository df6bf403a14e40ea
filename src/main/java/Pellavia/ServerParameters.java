package Pellavia;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;

import org.json.JSONObject;

/**
 * Holds ad-unit values read from the "parameter" entry of a server-parameter bundle, where that
 * entry is a JSON object string. Every field stays at its initial value until a parse succeeds.
 */
public class ServerParameters {
    public String appId = "";
    public String token = "";
    public String appName = "";
    public String domain = "";
    public String storeUrl = "";
    public String tagId = "";
    /**
     * Defaults to "0.0" only until a parse succeeds. If the JSON has no floorPrice key, the field
     * becomes "", not "0.0".
     */
    public String floorPrice = "0.0";

    /**
     * The {@link MediationConfiguration} that will be used to initialize this class.
     */
    @NonNull public final MediationConfiguration mediationConfiguration;

    /**
     * The {@link MediationAdConfiguration} that will be used to initialize this class.
     */
    @NonNull public final MediationAdConfiguration adConfiguration;
    /**
     * Constructor.
     *
     * @param mediationConfiguration The adapter configuration for what kind of ad is being
     *     requested and metadata for that ad.
     */
    public ServerParameters(@NonNull MediationConfiguration mediationConfiguration) {
        this.mediationConfiguration = mediationConfiguration;
        // Only mediationConfiguration is set here, so only loadConfiguration applies to instances
        // built this way.
        this.adConfiguration = null;
        loadConfiguration();
    }

    public ServerParameters(@NonNull MediationAdConfiguration adConfiguration) {
        this.adConfiguration = adConfiguration;
        // Only adConfiguration is set here, so only loadAdConfiguration applies to instances built
        // this way.
        this.mediationConfiguration = null;
        loadAdConfiguration();
    }

    public final void loadConfiguration() {
        if (mediationConfiguration.getServerParameters() != null) {
            // Let's populate the server parameters with the values from mediation configuration.
            parseServerParameters(mediationConfiguration.getServerParameters());

        }


    }

    public final void parseServerParameters(Bundle serverParameters){
        // If the "parameter" key is missing or empty, the method returns and all fields keep their
        // current values.
        String s = serverParameters.getString("parameter");
        if(TextUtils.isEmpty(s)){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Fields are assigned in this order. If the cast fails at tagId, the new appId, token,
            // appName, domain and storeUrl values are already stored.
            this.appId = jsonObject.has("appId") ? (String)jsonObject.get("appId") : "";
            this.token = jsonObject.has("token") ? (String)jsonObject.get("token") : "";
            this.appName = jsonObject.has("appName") ? (String)jsonObject.get("appName"):"";
            this.domain = jsonObject.has("domain") ? (String)jsonObject.get("domain"):"";
            this.storeUrl = jsonObject.has("storeUrl") ? (String)jsonObject.get("storeUrl"):"";
            this.tagId = jsonObject.has("tagId") ? (String)jsonObject.get("tagId"):"";
            this.floorPrice = jsonObject.has("floorPrice") ? (String)jsonObject.get("floorPrice"):"";
        } catch (Exception ex) {
            // Malformed JSON or a non-string value leaves the remaining fields unchanged.
        }

    }

    public final void loadAdConfiguration() {

        if (adConfiguration.getServerParameters() != null) {
            parseServerParameters(this.adConfiguration.getServerParameters());
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "appId:"+this.appId+" token:"+this.token+" appName:"+this.appName
                +" domain:"+this.domain+" storeUrl:"+this.storeUrl+" tagId:"+this.tagId+" floorPrice:"+this.floorPrice;
    }
}
