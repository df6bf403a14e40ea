package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import io.bidmachine.protobuf.InitResponse;

/** Stand-in for BidMachine SDK internals (not served): the extras of the last init response. */
public class ExtraParamsManager {
    private static final ExtraParamsManager INSTANCE = new ExtraParamsManager();

    @Nullable
    public volatile InitResponse.Extras extras;

    @NonNull
    public static ExtraParamsManager get() {
        return INSTANCE;
    }

    public void setExtras(@NonNull Context context, @NonNull InitResponse.Extras extras) {
        this.extras = extras;
    }
}
