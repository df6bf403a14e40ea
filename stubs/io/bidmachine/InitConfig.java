package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;

/** Stand-in for BidMachine SDK internals (not served): the config key stored with the last init response. */
public class InitConfig {
    @Nullable
    public volatile String key;

    public void load(@NonNull Context context) {
        key = PrefsStorage.getString(context, StorageHelper.KEY_CONFIG);
    }

    @Nullable
    public String getKey() {
        return key;
    }
}
