package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import io.bidmachine.protobuf.AdNetwork;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import utils.TaskRunner;

/** Stand-in for BidMachine SDK internals (not served): the ad networks the SDK knows, each initialized once. */
public class NetworkRegistry {
    public static final String CORE_NETWORK = "bidmachine";

    /** Each network by name, true once initialized. */
    @NonNull
    public static final Map<String, Boolean> networks = new ConcurrentHashMap<>();

    public static void registerCoreNetworks() {
        networks.putIfAbsent(CORE_NETWORK, false);
    }

    public static void registerInitNetwork(@NonNull Context context, @NonNull AdNetwork network) {
        networks.putIfAbsent(network.getName(), false);
        initializeNetworksAsync(context, null);
    }

    public static void initializeNetworksAsync(@NonNull Context context, @Nullable InitListener listener) {
        TaskRunner.execute(() -> {
            for (String name : networks.keySet()) {
                networks.put(name, true);
            }
            if (listener != null) {
                listener.onNetworksInitialized();
            }
        });
    }

    /** Told when the registered networks are initialized. */
    public interface InitListener {
        void onNetworksInitialized();
    }
}
