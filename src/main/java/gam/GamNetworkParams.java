package gam;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.Struct;

/**
 * The GAM network's key, name and the config message the server gave it.
 */
public class GamNetworkParams extends BaseNetworkParams {
    @Nullable
    public final Struct networkConfig;

    public GamNetworkParams(@NonNull String networkKey, @NonNull String networkName, @Nullable Struct networkConfig) {
        super(networkKey, networkName);
        this.networkConfig = networkConfig;
    }

    @Nullable
    @Override
    public Struct getNetworkConfig(@NonNull Context context) {
        return networkConfig;
    }
}
