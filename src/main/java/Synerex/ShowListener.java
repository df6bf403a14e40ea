package Synerex;

import Dorvatra.ActivityHolder;

import android.app.Activity;

import com.zalvaza.supergravitate.CachedAd;

import model.Waterfall;

/**
 * Shows the ad that a load for AdManager.showAd brings. A failed load moves on along the
 * waterfall in handler; once that is exhausted the show callback hears the error.
 */
public final class ShowListener implements CachedAd.LoadCallback {
    public final CachedAd.Listener callback;
    public final boolean silent;
    public Waterfall handler;

    public ShowListener(CachedAd.Listener callback, boolean silent) {
        this.callback = callback;
        this.silent = silent;
    }

    @Override
    public void onLoaded(ads.CachedAdImpl ad) {
        Activity activity = ActivityHolder.INSTANCE.activity();
        if (activity == null) {
            if (callback != null) {
                callback.onShowError(60003, "no activity to show in");
            }
            return;
        }
        ad.setListener(callback);
        ad.show(activity, null);
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (handler != null && !handler.isExhausted()) {
            handler.loadNext(null);
            return;
        }
        if (callback != null) {
            callback.onShowError(errorCode, msg);
        }
    }
}
