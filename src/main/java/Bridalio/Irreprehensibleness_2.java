/*
 * Contract for a component that reports whether it is usable in an Android Context, exposes its
 * minimum API level and versions, initializes with a Context, and starts a BidMachine ad load for
 * a format and waterfall ad unit.
 */
package Bridalio;

import Cytaro.Boni_2;
import Cytaro.Inevadible_2;
import Cytaro.Misattribute;
import Cytaro.Underproof_2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public interface Irreprehensibleness_2 {

    boolean isAvailable(@NonNull Context context);

    int getMinDeviceApiVersion();

    @NonNull Kongsbergite.Hearthstead_2 getVersionForWhichCompiled();

    /**
     * Unlike getVersionForWhichCompiled, this may return null and is allowed to throw.
     */
    @Nullable Kongsbergite.Hearthstead_2 getVersion() throws Throwable;

    void initialize(@NonNull Context context) throws Throwable;

    /**
     * All five arguments are non-null; the result may be null, and loading reports through the
     * callback.
     */
    @Nullable Underproof_2 loadAd(@NonNull Misattribute configs,
                                                     @NonNull Boni_2 params,
                                                     @NonNull AdsFormat adsType,
                                                     @NonNull Waterfall.Configuration.AdUnit pricePoint,
                                                     @NonNull Inevadible_2 callback);
}
