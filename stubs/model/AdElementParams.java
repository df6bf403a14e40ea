package model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): an element's values: its resource, its adm address
 * and its named params. */
public class AdElementParams {
    @Nullable
    private final Resource resource;
    @Nullable
    private final String admUrl;
    private final Map<String, String> params;

    public AdElementParams(@Nullable Resource resource, @Nullable String admUrl, Map<String, String> params) {
        this.resource = resource;
        this.admUrl = admUrl;
        this.params = params;
    }

    @Nullable
    public Resource getResource() {
        return resource;
    }

    @Nullable
    public String getAdmUrl() {
        return admUrl;
    }

    /** The named param, empty when not given. */
    @NonNull
    public String getParam(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** Where an element's content comes from. */
    public static class Resource {
        @Nullable
        private final ResourceSource source;

        public Resource(@Nullable ResourceSource source) {
            this.source = source;
        }

        @Nullable
        public ResourceSource getSource() {
            return source;
        }
    }
}
