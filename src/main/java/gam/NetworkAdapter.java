/*
 * Contract for an ad network integration: initialize it with a Context and query isInitialized,
 * then fetch, load, create, cache and destroy ads keyed by NetworkAdUnit. Banners load through a
 * BannerAdCallback, createAd and getVersion may return null, and format availability is checked or
 * reset per AdsFormat.
 */
package gam;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

public interface NetworkAdapter {

    void init(@NonNull Context context);

    void fetchAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull FetchListener fetchListener);

    boolean isInitialized();

    void loadAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull AdInventory inventory);

    @Nullable
    NetworkAd createAd(@NonNull NetworkAdUnit networkAdUnit, @NonNull AdsFormat adsFormat);

    void loadBanner(@NonNull NetworkAdUnit networkAdUnit, @NonNull BannerAdCallback loadCallback);

    boolean isAdFormatEnabled(@NonNull AdsFormat adsFormat, boolean isEnabled);

    void resetFormat(@NonNull AdsFormat format);

    void destroyAd(@NonNull NetworkAdUnit networkAdUnit);

    void cache();

    @Nullable
    String getVersion();
}
