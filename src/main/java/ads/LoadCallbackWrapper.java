/*
 * Forwards load results unchanged to a wrapped CachedAd.LoadCallback. clone is shallow, so copies
 * share the same delegate. A null delegate throws on the first forwarded call.
 */
package ads;

import com.zalvaza.supergravitate.CachedAd;

public final class LoadCallbackWrapper implements CachedAd.LoadCallback, Cloneable {

    public final CachedAd.LoadCallback delegate;
     
    public LoadCallbackWrapper(CachedAd.LoadCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final LoadCallbackWrapper clone() {
        try {
            return (LoadCallbackWrapper) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, since the class implements Cloneable.
            throw new AssertionError("Clone not supported", e); 
        }
    }

    @Override
    public final void onLoaded(CachedAdImpl ad) {
        delegate.onLoaded(ad);
    }

    @Override
    public final void onError(int errorCode, String msg) {
        delegate.onError(errorCode, msg);
    }
}
