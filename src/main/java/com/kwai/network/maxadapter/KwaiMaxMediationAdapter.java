/*
 * Bridges AppLovin MAX mediation to the Kwai ad SDK for interstitial and rewarded ads. The private
 * init starts KwaiAdSDK.init once per process, using a static flag, and records the outcome in a
 * static status. Both initialize and each load call init. A load builds a loader listener and a
 * callback, gets a loader from the SDK's manager, keeps the listener and loader on the instance,
 * and sends a request with the tag id and floor price. A later show call reads the listener's
 * Dorvatra field as the ad and its Irreprehensibleness field as the error. onDestroy releases both
 * loaders.
 */
package com.kwai.network.maxadapter;

import kwai.KwaiInterstitialAdLoader;
import kwai.KwaiInterstitialCallback;
import kwai.KwaiRewardAdLoader;
import kwai.KwaiRewardCallback;

import Saho.AdLoader;

import loaders.AdLoadListener;

import logging.AdapterLogger;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.constant.KwaiError;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class KwaiMaxMediationAdapter extends MediationAdapterBase
        implements MaxInterstitialAdapter, MaxRewardedAdapter, KwaiRewardCallback.MaxRewardProvider, AdapterLogger {

    /**
     * Shared by all instances: it is set when init starts and stays set after success. onFail
     * clears it so the next init call retries.
     */
    private static final AtomicBoolean sInitialized = new AtomicBoolean(false);

    /**
     * Current SDK init status, reported to callers that arrive after init has already started.
     */
    private static volatile MaxAdapter.InitializationStatus sInitStatus = MaxAdapter.InitializationStatus.INITIALIZING;

    /**
     * Saved by initialize and passed to init by each load. It is null if a load runs before
     * initialize on this instance; then the outcome is only recorded in sInitStatus.
     */
    private MaxAdapter.OnCompletionListener mOnCompletionListener;

    @Nullable
    private AdLoader<Wasters.Dorvatra_2> mRewardLoader = null;

    @Nullable
    private KwaiInterstitialAdLoader mKwaiInterstitialAdLoaderListener = null;

    @Nullable
    private AdLoader<Backhander.Dorvatra_2> mInterstitialLoader = null;

    @Nullable
    private KwaiRewardAdLoader mKwaiRewardAdLoaderListener = null;

    public KwaiMaxMediationAdapter(AppLovinSdk sdk) {
        super(sdk);
    }

    // Marks the request as coming through mediation and attaches the floor price.
    private void appendExtInfo(@NonNull Cella.AdRequest rewardRequest, String floorPrice) {
        rewardRequest.Irreprehensibleness.put("knMediationType", String.valueOf(1));
        rewardRequest.Irreprehensibleness.put("bidfloor", floorPrice);
    }

    private void init(@NonNull MaxAdapterParameters parameters, @Nullable Activity activity, @Nullable OnCompletionListener onCompletionListener) {
        // Only the first caller starts init. Later callers return at once without notifying their
        // listener; initialize reports the current status to its own.
        if (!sInitialized.compareAndSet(false, true)) {
            return;
        }
        // The status is reset at the start of each attempt, so callers arriving during a retry see
        // INITIALIZING rather than the earlier failure.
        sInitStatus = MaxAdapter.InitializationStatus.INITIALIZING;
        // The application context is taken from the activity when one is given; otherwise the base
        // adapter's context is used.
        Context applicationContext = activity == null ? getApplicationContext() : activity.getApplicationContext();
        Evdetec.ServerParameters initParams = new Evdetec.ServerParameters(parameters);
        logInfo("KwaiMediationAdapterBase init params" + initParams);
        SdkConfig config = new SdkConfig.Builder().appId(initParams.appId)
                .token(initParams.token).appName(initParams.appName)
                .appDomain(initParams.domain).appStoreUrl(initParams.storeUrl)
                .debug(true).setInitCallback(new KwaiInitCallback() {
                    @Override
                    public void onFail(int code, String msg) {
                        logInfo("KwaiMediationAdapterBase initialize onFail code = " + code + ", msg = " + msg);
                        sInitStatus = MaxAdapter.InitializationStatus.INITIALIZED_FAILURE;
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, "code = " + code + " msg = " + msg);
                        }
                        // The flag is cleared only after the listener is notified. The next init,
                        // whether from initialize or a load, then starts a new attempt.
                        sInitialized.set(false);
                    }

                    @Override
                    public void onSuccess() {
                        logInfo("KwaiMediationAdapterBase initialize onSuccess");
                        sInitStatus = MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS;
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, "init success");
                        }
                    }
                }).build();

        // The outcome arrives later through the KwaiInitCallback; init returns before it is known.
        KwaiAdSDK.init(applicationContext, config);
    }

    private void releaseInterstitial() {
        // After release, the loader reference is dropped.
        if (mInterstitialLoader != null) {
            mInterstitialLoader.release();
            mInterstitialLoader = null;
        }
        // Dropping the listener makes a later showInterstitialAd report INTERNAL_ERROR until a new
        // load runs.
        if (mKwaiInterstitialAdLoaderListener != null) {
            mKwaiInterstitialAdLoaderListener = null;
        }
    }

    private void releaseReward() {
        if (mRewardLoader != null) {
            mRewardLoader.release();
            mRewardLoader = null;
        }
        if (mKwaiRewardAdLoaderListener != null) {
            mKwaiRewardAdLoaderListener = null;
        }
    }

    @Override
    public String getAdapterVersion() {
        // The adapter version and the SDK version are the same string.
        return KwaiAdSDK.getSDKVersion();
    }

    @Nullable
    @Override
    public MaxReward getMaxReward() {
        // Returns the reward that showRewardedAd set through configureReward. The adapter is
        // handed to KwaiRewardCallback, which reads the reward from here.
        return getReward();
    }

    @Override
    public String getSdkVersion() {
        return KwaiAdSDK.getSDKVersion();
    }

    @Override
    public void initialize(@NonNull MaxAdapterInitializationParameters parameters, @Nullable Activity activity,
            @NonNull OnCompletionListener onCompletionListener) {
        logInfo("KwaiMediationAdapterBase initialize");
        this.mOnCompletionListener = onCompletionListener;
        // If init has already started, the listener gets the current status at once, which may
        // still be INITIALIZING. The init call below then returns without acting.
        if (sInitialized.get()) {
            onCompletionListener.onCompletion(sInitStatus, null);
        }
        init(parameters, activity, mOnCompletionListener);
    }

    @Override
    public void loadInterstitialAd(@NonNull MaxAdapterResponseParameters encodeParams, @Nullable Activity activity, @NonNull MaxInterstitialAdapterListener adapterListener) {
        logInfo("loadInterstitialAd");
        // Each load calls init so the SDK starts even if initialize never ran on this instance.
        // The load then goes on without waiting for init to finish.
        init(encodeParams, activity, mOnCompletionListener);
        KwaiAdLoaderManager loadManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (loadManager != null) {
            // Stored on the instance so showInterstitialAd can find the result; each new load
            // replaces the previous listener.
            this.mKwaiInterstitialAdLoaderListener = new KwaiInterstitialAdLoader(this, adapterListener);
            // The chained assignment keeps the loader in the field, for release, and in a local,
            // for the request.
            AdLoader<Backhander.Dorvatra_2> interstitialLoader = this.mInterstitialLoader = loadManager.buildInterstitialAdLoader(
                    new Backhander.Irreprehensibleness_2.Irreprehensibleness_3(this.mKwaiInterstitialAdLoaderListener).Irreprehensibleness(
                            new KwaiInterstitialCallback(this, adapterListener)).Hearthstead());
            Evdetec.ServerParameters loadParams = new Evdetec.ServerParameters(encodeParams);
            String tag = loadParams.tagId;
            String floorPrice = loadParams.floorPrice;
            logInfo("loadInterstitialAd tagId = " + tag + ", floorPrice = " + floorPrice);
            Backhander.Dorvatra_2 interstitialRequest = new Backhander.Dorvatra_2(tag);
            appendExtInfo(interstitialRequest, floorPrice);
            interstitialLoader.loadAd(interstitialRequest);
        } else {
            logInfo("loadInterstitialAd kwaiAdLoaderManager is null");
            // No loader manager is treated as the SDK not being initialized.
            adapterListener.onInterstitialAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
        }
    }

    @Override
    public void loadRewardedAd(@NonNull MaxAdapterResponseParameters encodeParams, @Nullable Activity activity, @NonNull MaxRewardedAdapterListener adapterListener) {
        logInfo("loadRewardedAd");
        init(encodeParams, activity, mOnCompletionListener);
        KwaiAdLoaderManager loadManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (loadManager != null) {
            // Stored on the instance for showRewardedAd; each new load replaces the previous
            // listener.
            this.mKwaiRewardAdLoaderListener = new KwaiRewardAdLoader(this, adapterListener);
            // The adapter is passed to KwaiRewardCallback as well, so the callback can read the
            // reward through getMaxReward.
            AdLoader<Wasters.Dorvatra_2> rewardLoader = this.mRewardLoader = loadManager.buildRewardAdLoader(
                    new Wasters.Irreprehensibleness_2.Irreprehensibleness_3(this.mKwaiRewardAdLoaderListener).Irreprehensibleness(
                            new KwaiRewardCallback(this, this, adapterListener)).Hearthstead());
            Evdetec.ServerParameters loadParams = new Evdetec.ServerParameters(encodeParams);
            String tag = loadParams.tagId;
            String floorPrice = loadParams.floorPrice;
            logInfo("loadRewardedAd tagId = " + tag + ", floorPrice = " + floorPrice);
            Wasters.Dorvatra_2 rewardRequest = new Wasters.Dorvatra_2(tag);
            appendExtInfo(rewardRequest, floorPrice);
            rewardLoader.loadAd(rewardRequest);
        } else {
            logInfo("loadRewardedAd kwaiAdLoaderManager is null");
            adapterListener.onRewardedAdLoadFailed(MaxAdapterError.NOT_INITIALIZED);
        }
    }

    @Override
    public void logError(@NonNull String message, @Nullable Throwable th) {
        // Logging goes through the MAX base adapter's log methods.
        log(message, th);
    }

    @Override
    public void logInfo(@NonNull String info) {
        log(info);
    }

    @Override
    public void onDestroy() {
        // Both formats are released, because one adapter instance can hold an interstitial and a
        // rewarded loader at the same time.
        releaseInterstitial();
        releaseReward();
    }

    @Override
    public void showInterstitialAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @NonNull Activity activity, @NonNull MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        logInfo("showInterstitialAd");
        AdLoadListener kwaiLoad = mKwaiInterstitialAdLoaderListener;
        if (kwaiLoad != null) {
            // Dorvatra holds the loaded ad and is null while no ad has loaded.
            Customers.Irreprehensibleness_2 kwaiAd = (Backhander.Hearthstead_2) kwaiLoad.Dorvatra;
            if (kwaiAd != null) {
                // An ad that exists but is not ready yet is reported as AD_NOT_READY instead of
                // being shown.
                if (kwaiAd.isReady()) {
                    logInfo("showInterstitialAd ad show");
                    kwaiAd.show(activity);
                } else {
                    logInfo("showInterstitialAd ad is not ready");
                    // Failures found at show time go through the display-failure callback.
                    maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);                }
            } else {
                // With no ad, a recorded error is passed on with its code and message. If there is
                // neither an ad nor an error, the load has produced no result yet, and that is
                // reported as TIMEOUT.
                KwaiError kwaiError = kwaiLoad.Irreprehensibleness;
                if (kwaiError != null) {
                    logInfo("showInterstitialAd code = " + kwaiError.getCode() + " msg = " + kwaiError.getMsg());
                    maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
                } else {
                    logInfo("showInterstitialAd time out");
                    maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.TIMEOUT);
                }
            }
        } else {
            // A null listener means no interstitial load ran on this instance, or onDestroy has
            // cleared it.
            logInfo("showInterstitialAd internal error, 展示的时候，没有构建mKwaiRewardAdLoaderListener");
            maxInterstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
        }
    }

    @Override
    public void showRewardedAd(@NonNull MaxAdapterResponseParameters maxAdapterResponseParameters, @NonNull Activity activity, @NonNull MaxRewardedAdapterListener maxRewardedAdapterListener) {
        logInfo("showRewardedAd");
        // Sets the reward from the show parameters before showing, so getMaxReward returns it once
        // the reward callback fires.
        configureReward(maxAdapterResponseParameters);
        AdLoadListener kwaiLoad = mKwaiRewardAdLoaderListener;
        if (kwaiLoad != null) {
            // Same ad, error and timeout cases as showInterstitialAd, with the rewarded listener
            // methods.
            Customers.Irreprehensibleness_2 kwaiAd = (Wasters.Hearthstead_2) kwaiLoad.Dorvatra;
            if (kwaiAd != null) {
                if (kwaiAd.isReady()) {
                    logInfo("showRewardedAd ad show");
                    kwaiAd.show(activity);
                } else {
                    logInfo("showRewardedAd ad is not ready");
                    maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
                }
            } else {
                KwaiError kwaiError = kwaiLoad.Irreprehensibleness;
                if (kwaiError != null) {
                    logInfo("showRewardedAd code = " + kwaiError.getCode() + " msg = " + kwaiError.getMsg());
                    maxRewardedAdapterListener.onRewardedAdDisplayFailed(new MaxAdapterError(kwaiError.getCode(), kwaiError.getMsg()));
                } else {
                    logInfo("showRewarded time out");
                    maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.TIMEOUT);
                }
            }
        } else {
            // A null listener means no rewarded load ran on this instance, or onDestroy has
            // cleared it.
            logInfo("showRewardedAd internal error, 展示的时候，没有构建mKwaiRewardAdLoaderListener");
            maxRewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
        }
    }
}
