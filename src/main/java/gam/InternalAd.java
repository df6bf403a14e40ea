package gam;

import androidx.annotation.NonNull;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * A network ad handed to a unified ad: its network, executor, format, waterfall unit and the
 * listener of its lifecycle.
 */
public abstract class InternalAd implements AdInfo {

    public enum State { Idle, Loaded, Showing, Destroyed }

    @NonNull
    public final NetworkParams networkParams;
    @NonNull
    public final TaskExecutor taskExecutor;
    @NonNull
    public final AdsFormat adsFormat;
    @NonNull
    public final Waterfall.Configuration.AdUnit adUnit;
    @NonNull
    public final InternalAdListener internalAdListener;
    @NonNull
    public volatile State state = State.Idle;

    public InternalAd(@NonNull NetworkParams networkParams,
                      @NonNull TaskExecutor taskExecutor,
                      @NonNull AdsFormat adsFormat,
                      @NonNull Waterfall.Configuration.AdUnit adUnit,
                      @NonNull InternalAdListener internalAdListener) {
        this.networkParams = networkParams;
        this.taskExecutor = taskExecutor;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.internalAdListener = internalAdListener;
    }

    public void setState(@NonNull State state) {
        this.state = state;
    }

    @NonNull
    public Waterfall.Configuration.AdUnit getAdUnit() {
        return adUnit;
    }

    /** Reports this ad as loaded to its listener. */
    public void notifyLoaded() {
        setState(State.Loaded);
        internalAdListener.onAdLoaded(this);
    }

    public void onShown() {
        setState(State.Showing);
    }

    public void destroy() {
        setState(State.Destroyed);
    }
}
