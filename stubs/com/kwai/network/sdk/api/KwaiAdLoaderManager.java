package com.kwai.network.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kwai.network.sdk.constant.KwaiError;

import java.util.UUID;

import Cella.AdRequest;
import kwaiad.KwaiAd;
import Saho.AdLoader;
import Saho.LoadCallback;

/**
 * Stand-in for the Kwai ad SDK (not served). Its loaders answer on the main thread: a request with
 * a tag id loads an ad, one without fails. A loaded ad shows once: it reports shown (and, when
 * rewarded, play complete and the reward), then closed.
 */
public final class KwaiAdLoaderManager {
    public static final int ERROR_NO_TAG = 40003;

    public AdLoader<Backhander.Dorvatra_2> buildInterstitialAdLoader(Backhander.Irreprehensibleness_2 config) {
        Erethistic.Hearthstead_2 l = config.adListener;
        return new StandInLoader<>(config.loadListener, () -> new StandInAd() {
            @Override
            void play() {
                if (l != null) { l.onAdShow(); l.onAdClose(); }
            }

            @Override
            void failed(KwaiError e) {
                if (l != null) l.Synerex(e);
            }
        });
    }

    public AdLoader<Wasters.Dorvatra_2> buildRewardAdLoader(Wasters.Irreprehensibleness_2 config) {
        listeners.RewardAdListener l = config.adListener;
        return new StandInLoader<>(config.loadListener, () -> new StandInAd() {
            @Override
            void play() {
                if (l != null) { l.onAdShow(); l.onAdPlayComplete(); l.onRewardEarned(); l.onAdClose(); }
            }

            @Override
            void failed(KwaiError e) {
                if (l != null) l.onAdShowFailed(e);
            }
        });
    }

    abstract static class StandInAd implements Backhander.Hearthstead_2, Wasters.Hearthstead_2 {
        boolean shown;

        abstract void play();

        abstract void failed(KwaiError e);

        @Override
        public boolean isReady() {
            return !shown;
        }

        @Override
        public void show(Activity activity) {
            if (shown || activity == null) {
                failed(new KwaiError(40004, shown ? "ad already shown" : "activity is null"));
                return;
            }
            shown = true;
            play();
        }
    }

    interface AdFactory {
        StandInAd create();
    }

    static final class StandInLoader<R extends AdRequest, A> implements AdLoader<R> {
        final Handler handler = new Handler(Looper.getMainLooper());
        LoadCallback<A> listener;
        final AdFactory factory;

        StandInLoader(LoadCallback<A> listener, AdFactory factory) {
            this.listener = listener;
            this.factory = factory;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void loadAd(R request) {
            String requestId = UUID.randomUUID().toString();
            handler.post(() -> {
                if (listener == null) return;
                if (TextUtils.isEmpty(request.tagId)) {
                    listener.onError(requestId, new KwaiError(ERROR_NO_TAG, "tagId is empty"));
                } else {
                    listener.onLoaded(requestId, (A) factory.create());
                }
            });
        }

        @Override
        public void release() {
            listener = null;
        }
    }

    /*
     * The ad layer's (core/AdLoader) shape of the same calls: a load answers on the main thread with a KwaiAd when
     * the system property "ads.fill" is "true", else with a no-fill error.
     */
    public interface Loader<R> {
        void loadAd(R request);
    }

    public Loader<KwaiInterstitialSdk.Request> buildInterstitialAdLoader(KwaiInterstitialSdk.Builders config) {
        return request -> {
            boolean filled = Boolean.getBoolean("ads.fill");
            new Handler(Looper.getMainLooper()).post(() -> {
                config.loadCallback.onRequested(request.unitId);
                if (filled) {
                    config.loadCallback.onLoaded(request.unitId, new KwaiAd(false, config.adCallback));
                } else {
                    config.loadCallback.onFailed(request.unitId, new KwaiError(40003, "no fill"));
                }
            });
        };
    }

    public Loader<KwaiRewardSdk.Request> buildRewardAdLoader(KwaiRewardSdk.Builders config) {
        return request -> {
            boolean filled = Boolean.getBoolean("ads.fill");
            new Handler(Looper.getMainLooper()).post(() -> {
                config.loadCallback.onLoadStart(request.unitId);
                if (filled) {
                    config.loadCallback.onAdLoaded(request.unitId, new KwaiAd(true, config.adCallback));
                } else {
                    config.loadCallback.onAdLoadFailed(request.unitId, new KwaiError(40003, "no fill"));
                }
            });
        };
    }
}
