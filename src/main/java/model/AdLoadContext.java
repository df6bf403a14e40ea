package model;

import ads.LoadCallbackWrapper;

import com.zalvaza.supergravitate.CachedAd;

/**
 * How one load runs: whether it belongs to a bid auction, whether its reports are kept quiet,
 * where its result goes and which networks it may still move on to.
 */
public class AdLoadContext implements Cloneable {
    public boolean bidding;
    public boolean silent;
    public LoadCallbackWrapper listenerHolder;
    public Waterfall waterfall;

    public AdLoadContext(CachedAd.LoadCallback listener, boolean silent) {
        this.listenerHolder = listener == null ? null : new LoadCallbackWrapper(listener);
        this.silent = silent;
    }

    @Override
    public AdLoadContext clone() {
        try {
            return (AdLoadContext) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
