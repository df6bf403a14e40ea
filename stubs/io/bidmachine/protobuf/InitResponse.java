package io.bidmachine.protobuf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.bidmachine.protobuf.sdk.RestrictionMode;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): the init response message; an empty one holds defaults, the fields are set by the parts that build it. */
public final class InitResponse {
    public String endpoint = "";
    public List<Object> events = Collections.emptyList();
    @Nullable
    public Object eventConfiguration;
    public int sessionResetAfter;
    public int adRequestTmax;
    public int adNetworksLoadingTimeout;
    public boolean showWithoutInternet;
    public List<Object> tokenConfigurations = Collections.emptyList();
    public Map<String, AdCachePlacementControl> adCachePlacementControl = new HashMap<>();
    public Extras extras = new Extras();
    public RestrictionMode restrictionMode = RestrictionMode.RESTRICTION_MODE_NONE;
    public int bmifvTtlSessions;
    public List<AdNetwork> adNetworks = Collections.emptyList();

    @NonNull
    public String getEndpoint() {
        return endpoint;
    }

    @NonNull
    public List<Object> getEventList() {
        return events;
    }

    @Nullable
    public Object getEventConfiguration() {
        return eventConfiguration;
    }

    public int getSessionResetAfter() {
        return sessionResetAfter;
    }

    public int getAdRequestTmax() {
        return adRequestTmax;
    }

    public int getAdNetworksLoadingTimeout() {
        return adNetworksLoadingTimeout;
    }

    public boolean getShowWithoutInternet() {
        return showWithoutInternet;
    }

    @NonNull
    public List<Object> getTokenConfigurationsList() {
        return tokenConfigurations;
    }

    @NonNull
    public Map<String, AdCachePlacementControl> getAdCachePlacementControlMap() {
        return adCachePlacementControl;
    }

    @NonNull
    public Extras getExtras() {
        return extras;
    }

    @NonNull
    public RestrictionMode getRestrictionMode() {
        return restrictionMode;
    }

    public int getBmifvTtlSessions() {
        return bmifvTtlSessions;
    }

    @NonNull
    public List<AdNetwork> getAdNetworksList() {
        return adNetworks;
    }

    /** Extra values of the response; internal ones are read by key. */
    public static final class Extras {
        public Map<String, String> internal = new HashMap<>();

        @NonNull
        public Map<String, String> getInternal() {
            return internal;
        }
    }
}
