package io.bidmachine;

import androidx.annotation.NonNull;
import io.bidmachine.protobuf.AdCachePlacementControl;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for BidMachine SDK internals (not served): the ad cache limits by ad type. */
public class AdCacheSettings {
    @NonNull
    public static volatile Map<String, AdCachePlacementControl> controls = new HashMap<>();

    public static void update(@NonNull Map<String, AdCachePlacementControl> controls) {
        AdCacheSettings.controls = new HashMap<>(controls);
    }
}
