package loaders;

import Saho.LoadCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.constant.KwaiError;

import logging.AdapterLogger;

/**
 * Kwai load listener of a mediation adapter: keeps the loaded ad or the load error for the
 * adapter's show call, and logs both when a logger is given.
 */
public abstract class AdLoadListener<T> implements LoadCallback<T> {
    @Nullable
    public final AdapterLogger logger;
    /** The loaded ad, null until a load succeeds. */
    @Nullable
    public T Dorvatra;
    /** The load error, null unless a load failed. */
    @Nullable
    public KwaiError Irreprehensibleness;

    public AdLoadListener() {
        this(null);
    }

    public AdLoadListener(@Nullable AdapterLogger logger) {
        this.logger = logger;
    }

    @NonNull
    public abstract String getAdName();

    /** Called when the loader starts a request. */
    public void onAdLoadStart() {
    }

    public void onAdLoaded(@Nullable String adId, @NonNull T ad) {
        this.Dorvatra = ad;
        this.Irreprehensibleness = null;
        if (logger != null) logger.logInfo(getAdName() + " onAdLoaded adId = " + adId);
    }

    public void onAdLoadFailed(@Nullable String adId, @NonNull KwaiError error) {
        this.Irreprehensibleness = error;
        if (logger != null) logger.logInfo(getAdName() + " onAdLoadFailed adId = " + adId + " error = " + error);
    }

    @Override
    public void onLoaded(@Nullable String requestId, @NonNull T ad) {
        onAdLoaded(requestId, ad);
    }

    @Override
    public void onError(@Nullable String requestId, @NonNull KwaiError error) {
        onAdLoadFailed(requestId, error);
    }

    @Override
    public void onCancelled(@Nullable String requestId) {
        if (logger != null) logger.logInfo(getAdName() + " onCancelled adId = " + requestId);
    }
}
