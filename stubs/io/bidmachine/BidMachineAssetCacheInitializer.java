package io.bidmachine;

import androidx.annotation.NonNull;
import android.content.Context;
import io.bidmachine.protobuf.InitResponse;

/** Stand-in for BidMachine SDK internals (not served): sizes the video cache from an init response. */
public class BidMachineAssetCacheInitializer {
    public volatile int maxCacheSize;

    public void configure(@NonNull Context context, @NonNull InitResponse initResponse) {
        int size = 0;
        for (io.bidmachine.protobuf.AdCachePlacementControl control : initResponse.getAdCachePlacementControlMap().values()) {
            size += control.getMaxCacheSize();
        }
        maxCacheSize = size;
    }
}
