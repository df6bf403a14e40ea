package gam;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import errors.AdError;
import io.bidmachine.AdsFormat;

import java.util.HashMap;
import java.util.Map;

/**
 * One GAM ad that GamLoader preloads for a unit. Subclasses, made by a version wrapper, load it
 * through Google Mobile Ads and report the outcome with notifyLoaded or notifyLoadFailed.
 */
public abstract class InternalGamAd {

    public enum State { Idle, Loading, Loaded, Showing, Destroyed }

    @NonNull
    public final GamLoader gamLoader;
    @NonNull
    public final AdsFormat adsFormat;
    @NonNull
    public final GamUnitData unitData;
    @NonNull
    public volatile State state = State.Idle;
    @Nullable
    public GamAdLoadListener loadListener;

    public InternalGamAd(@NonNull GamLoader gamLoader, @NonNull AdsFormat adsFormat, @NonNull GamUnitData unitData) {
        this.gamLoader = gamLoader;
        this.adsFormat = adsFormat;
        this.unitData = unitData;
    }

    public final void load(@NonNull Context context, @NonNull GamAdLoadListener listener) throws Throwable {
        loadListener = listener;
        setState(State.Loading);
        doLoad(context);
    }

    /** Starts the load; the outcome goes to notifyLoaded or notifyLoadFailed. */
    public abstract void doLoad(@NonNull Context context) throws Throwable;

    /** Frees the Google Mobile Ads objects. */
    public abstract void doDestroy();

    public final void notifyLoaded() {
        setState(State.Loaded);
        GamAdLoadListener listener = loadListener;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public final void notifyLoadFailed(@NonNull AdError error) {
        setState(State.Idle);
        GamAdLoadListener listener = loadListener;
        if (listener != null) {
            listener.onAdLoadFailed(this, error);
        }
    }

    public void setState(@NonNull State state) {
        this.state = state;
    }

    public boolean isLoaded() {
        return state == State.Loaded;
    }

    public void destroy() {
        setState(State.Destroyed);
        loadListener = null;
        doDestroy();
    }

    /** Gives the ad up for good once its unified ad is done with it. */
    public void release() {
        destroy();
    }

    @NonNull
    public GamUnitData getUnitData() {
        return unitData;
    }

    @NonNull
    public AdsFormat getAdsFormat() {
        return adsFormat;
    }

    public float getPriority() {
        return unitData.getPriority();
    }

    @NonNull
    public String getAdUnitId() {
        return unitData.getAdUnitId();
    }

    /** The unit's id and price under the keys the SDK reads back. */
    @NonNull
    public Map<String, Object> getCustomParamsMap() {
        Map<String, Object> params = new HashMap<>();
        params.put(GamConstants.AD_UNIT_ID_KEY, getAdUnitId());
        params.put(GamConstants.ESTIMATED_PRICE_KEY, unitData.price);
        return params;
    }

    @NonNull
    @Override
    public String toString() {
        return adsFormat + " " + getAdUnitId() + " (" + state + ")";
    }
}
