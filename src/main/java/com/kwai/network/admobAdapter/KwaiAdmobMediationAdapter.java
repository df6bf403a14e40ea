/*
 * Bridges Google Mobile Ads mediation to the Kwai ad SDK. initialize builds an SdkConfig from the
 * first MediationConfiguration and starts KwaiAdSDK.init once for the whole process; the static
 * flag, pending-callback list and success flag let concurrent callers share that one attempt. Each
 * load method reads the tag id and floor price, wraps the AdMob load callback in a Kwai adapter
 * held on the instance, builds a loader through the SDK's loader manager and sends a request
 * marked as mediation traffic. Loading needs the SDK to supply a loader manager; otherwise the
 * load callback fails with code 0.
 */
package com.kwai.network.admobAdapter;

import Quatenor.KwaiInterstitialAdAdapter;
import Quatenor.KwaiRewardedAdAdapter;

import Saho.AdLoader;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class KwaiAdmobMediationAdapter extends Adapter {

    /**
     * Shared by all adapter instances: it is set while init runs and stays set after success. Both
     * failure paths clear it, so a later initialize call starts a new attempt.
     */
    public static final AtomicBoolean sInitialized = new AtomicBoolean(false);

    // Callbacks of initialize calls made while init is running; guarded by itself.
    private static final List<InitializationCompleteCallback> sPendingCallbacks = new ArrayList<>();

    /**
     * Written only by finishInit under the sPendingCallbacks lock. It is volatile so the unlocked
     * read in initialize sees the latest outcome.
     */
    private static volatile boolean sInitSucceeded = false;

    /**
     * Records the outcome and drains the queue in one locked step, then returns a snapshot.
     * Callers notify the snapshot outside the lock, and each queued callback is notified once.
     */
    private static List<InitializationCompleteCallback> finishInit(boolean success) {
        synchronized (sPendingCallbacks) {
            sInitSucceeded = success;
            List<InitializationCompleteCallback> waiting = new ArrayList<>(sPendingCallbacks);
            sPendingCallbacks.clear();
            return waiting;
        }
    }

    /**
     * Holds the adapter built by the latest rewarded load; each loadRewardedAd call replaces it.
     */
    @Nullable
    public KwaiRewardedAdAdapter mKwaiRewardAdLoader = null;

    @Nullable
    public KwaiInterstitialAdAdapter mKwaiInterstitialAdLoader = null;

    // Marks the request as coming through mediation and attaches the floor price.
    private void appendExtInfo(@NonNull Cella.AdRequest rewardRequest, String floorPrice) {
        // Works for both ad formats because each request type is passed in as a Cella.AdRequest.
        rewardRequest.Irreprehensibleness.put("knMediationType", String.valueOf(1));
        rewardRequest.Irreprehensibleness.put("bidfloor", floorPrice);
    }

    @NonNull
    public static VersionInfo getKwaiVersion() {
        int major = 0;
        int minor = 0;
        int micro = 0;
        String sdkVersion = KwaiAdSDK.getSDKVersion();
        // The dot is escaped because split takes a regular expression.
        String[] parts = sdkVersion.split("\\.");

        if (parts.length >= 3) {
            major = Integer.parseInt(parts[0]);
            minor = Integer.parseInt(parts[1]);
            micro = Integer.parseInt(parts[2]);
        } else {
            Log.w(
                    "KwaiAdmobAdapter",
                    String.format(
                            "Unexpected SDK version format: %s. Returning 0.0.0 for SDK version.", sdkVersion));
        }

        return new VersionInfo(major, minor, micro);
    }

    @Override
    public void initialize(@NonNull Context context, @NonNull final InitializationCompleteCallback initCallback,
            @NonNull List<MediationConfiguration> list) {
        // Only the call that flips the flag from false to true runs init. While the flag stays
        // set, other calls wait for that init's result or get the earlier success.
        if (sInitialized.compareAndSet(false, true)) {
            // With no configuration there is nothing to build the SdkConfig from. The flag is
            // cleared first so a later call can retry, and callbacks queued meanwhile fail along
            // with this one.
            if (list == null || list.size() == 0) {
                sInitialized.set(false);
                for (InitializationCompleteCallback waiting : finishInit(false)) {
                    waiting.onInitializationFailed("initialize parameters is null! initialize failed");
                }
                initCallback.onInitializationFailed("initialize parameters is null! initialize failed");
                return;
            }
            // Only the first configuration is used; any others in the list are ignored.
            MediationConfiguration next = list.iterator().next();
            Pellavia.ServerParameters initParams = new Pellavia.ServerParameters(next);
            initParams.toString();
            SdkConfig config = new SdkConfig.Builder().appId(initParams.appId)
                    .token(initParams.token).appName(initParams.appName)
                    .appDomain(initParams.domain).appStoreUrl(initParams.storeUrl)
                    .debug(true).setInitCallback(new KwaiInitCallback() {
                        @Override
                        public void onFail(int code, String msg) {
                            // The flag is cleared before callbacks run, so a callback that calls
                            // initialize again starts a fresh attempt instead of being queued.
                            sInitialized.set(false);
                            for (InitializationCompleteCallback waiting : finishInit(false)) {
                                waiting.onInitializationFailed("initialize failed code = " + code + " msg = " + msg);
                            }
                            initCallback.onInitializationFailed("initialize failed code = " + code + " msg = " + msg);
                        }

                        @Override
                        public void onSuccess() {
                            // The flag stays set after success, so further initialize calls only
                            // report success.
                            for (InitializationCompleteCallback waiting : finishInit(true)) {
                                waiting.onInitializationSucceeded();
                            }
                            initCallback.onInitializationSucceeded();
                        }
                    }).build();
            // The outcome arrives later through the KwaiInitCallback; this call returns before it
            // is known.
            KwaiAdSDK.init(context, config);
        } else {
            // The check runs under the same lock finishInit uses. A caller queued here is
            // therefore always drained by the pending finishInit, and one arriving after it sees
            // the recorded result.
            synchronized (sPendingCallbacks) {
                if (!sInitSucceeded && sInitialized.get()) {
                    sPendingCallbacks.add(initCallback);
                    return;
                }
            }
            // The flag was already set, and the caller was not queued. So either init succeeded,
            // or a failure has cleared the flag and the recursive call starts a new attempt.
            if (sInitSucceeded) {
                initCallback.onInitializationSucceeded();
            } else {
                initialize(context, initCallback, list);
            }
        }
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
            @NonNull final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        Pellavia.ServerParameters loadParams = new Pellavia.ServerParameters(mediationInterstitialAdConfiguration);
        loadParams.toString();
        KwaiAdLoaderManager loadManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (loadManager != null) {
            // The adapter keeps both the configuration and the AdMob load callback.
            this.mKwaiInterstitialAdLoader = new KwaiInterstitialAdAdapter(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
            AdLoader<Backhander.Dorvatra_2> interstitialLoader = loadManager.buildInterstitialAdLoader(
                    new Backhander.Irreprehensibleness_2.Irreprehensibleness_3(this.mKwaiInterstitialAdLoader).Irreprehensibleness(mKwaiInterstitialAdLoader).Hearthstead());
            String tag = loadParams.tagId;
            String floorPrice = loadParams.floorPrice;
            Backhander.Dorvatra_2 interstitialRequest = new Backhander.Dorvatra_2(tag);
            appendExtInfo(interstitialRequest, floorPrice);
            interstitialLoader.loadAd(interstitialRequest);
            return;
        }
        // Without a loader manager, no adapter is created and the field keeps its previous value.
        // The server-parameter domain is used as the error domain.
        mediationAdLoadCallback.onFailure(new AdError(0, "loadManager is null", loadParams.domain));
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
            @NonNull final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        Pellavia.ServerParameters loadParams = new Pellavia.ServerParameters(mediationRewardedAdConfiguration);
        loadParams.toString();
        KwaiAdLoaderManager loadManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (loadManager != null) {
            // Same flow as the interstitial load, but with the reward loader types.
            this.mKwaiRewardAdLoader = new KwaiRewardedAdAdapter(mediationRewardedAdConfiguration, mediationAdLoadCallback);
            AdLoader<Wasters.Dorvatra_2> rewardLoader = loadManager.buildRewardAdLoader(
                    new Wasters.Irreprehensibleness_2.Irreprehensibleness_3(this.mKwaiRewardAdLoader).Irreprehensibleness(mKwaiRewardAdLoader).Hearthstead());
            String tag = loadParams.tagId;
            String floorPrice = loadParams.floorPrice;
            Wasters.Dorvatra_2 rewardRequest = new Wasters.Dorvatra_2(tag);
            appendExtInfo(rewardRequest, floorPrice);
            rewardLoader.loadAd(rewardRequest);
            return;
        }
        mediationAdLoadCallback.onFailure(new AdError(0, "loadManager is null", loadParams.domain));
    }

    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        // Both version methods return the SDK version, so the adapter reports the same version as
        // the SDK.
        return getKwaiVersion();
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return getKwaiVersion();
    }
}
