/*
 * Holds a network's key and name in final fields set once by the constructor and returns them
 * through the NetworkParams getters; subclasses still supply getNetworkConfig.
 */
package gam;

import androidx.annotation.NonNull;

public abstract class BaseNetworkParams implements NetworkParams {

    @NonNull
    public final String networkKey;

    @NonNull
    public final String networkName;

    public BaseNetworkParams(@NonNull String networkKey,
                             @NonNull String networkName) {
        this.networkKey = networkKey;
        this.networkName = networkName;
    }

    @Override
    @NonNull
    public String getNetworkKey() {
        return networkKey;
    }

    @Override
    @NonNull
    public String getNetworkName() {
        return networkName;
    }
}
