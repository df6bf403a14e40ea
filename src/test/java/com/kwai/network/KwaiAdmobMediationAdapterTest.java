package com.kwai.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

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
import com.kwai.network.admobAdapter.KwaiAdmobMediationAdapter;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KwaiAdmobMediationAdapterTest {
    private final Recorder host = new Recorder();
    private Activity activity;
    private Adapter adapter;

    @Before
    public void setUp() throws Exception {
        KwaiAdmobMediationAdapter.sInitialized.set(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Google Mobile Ads creates the adapter by class name.
        adapter = (Adapter) Class.forName("com.kwai.network.admobAdapter.KwaiAdmobMediationAdapter").newInstance();
    }

    private static Bundle server(String appId, String tagId) {
        Bundle b = new Bundle();
        b.putString("parameter", "{\"appId\":\"" + appId + "\",\"tagId\":\"" + tagId + "\",\"floorPrice\":\"1.5\",\"domain\":\"kw\"}");
        return b;
    }

    private void initialize(String appId) {
        adapter.initialize(activity, host.of(InitializationCompleteCallback.class, Collections.emptyMap()),
                Collections.singletonList(new MediationConfiguration(server(appId, ""))));
    }

    @SuppressWarnings("unchecked")
    private <A, C> MediationAdLoadCallback<A, C> loadCallback(Class<C> callbackType) {
        Map<String, Object> answers = new HashMap<>();
        answers.put("onSuccess", host.of(callbackType, Collections.emptyMap()));
        return host.of(MediationAdLoadCallback.class, answers);
    }

    @Test
    public void initializesThenLoadsAndShowsInterstitialAndRewarded() {
        initialize("app-1");
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, server("app-1", "tag-1")),
                loadCallback(MediationInterstitialAdCallback.class));
        shadowOf(Looper.getMainLooper()).idle();
        ((MediationInterstitialAd) host.argOf("onSuccess")).showAd(activity);

        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, server("app-1", "tag-2")),
                loadCallback(MediationRewardedAdCallback.class));
        shadowOf(Looper.getMainLooper()).idle();
        ((MediationRewardedAd) host.argOf("onSuccess")).showAd(activity);

        assertEquals(Arrays.asList("onInitializationSucceeded",
                "onSuccess", "reportAdImpression", "onAdOpened", "onAdClosed",
                "onSuccess", "reportAdImpression", "onAdOpened", "onVideoStart", "onVideoComplete",
                "onUserEarnedReward", "onAdClosed"), host.calls);
    }

    @Test
    public void initAndLoadFailuresReachTheHost() {
        adapter.initialize(activity, host.of(InitializationCompleteCallback.class, Collections.emptyMap()), Collections.emptyList());
        initialize("");
        assertEquals(Arrays.asList("onInitializationFailed", "onInitializationFailed"), host.calls);

        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, server("", "tag-1")),
                loadCallback(MediationRewardedAdCallback.class));
        assertEquals(0, ((AdError) host.argOf("onFailure")).getCode());

        initialize("app-1");
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, server("app-1", "")),
                loadCallback(MediationInterstitialAdCallback.class));
        shadowOf(Looper.getMainLooper()).idle();
        AdError error = (AdError) host.argOf("onFailure");
        assertEquals(KwaiAdLoaderManager.ERROR_NO_TAG, error.getCode());
        assertEquals("kw", error.getDomain());
    }

    @Test
    public void showFromInsideOnSuccessWithoutActivityDoesNotThrow() {
        initialize("app-1");
        Context app = activity.getApplicationContext();
        MediationInterstitialAdCallback shown = host.of(MediationInterstitialAdCallback.class, Collections.emptyMap());
        // A host that shows as soon as the ad loads, before onSuccess has handed back its callback.
        adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(app, server("app-1", "tag-1")),
                new MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>() {
                    @Override
                    public MediationInterstitialAdCallback onSuccess(MediationInterstitialAd ad) {
                        ad.showAd(app);
                        return shown;
                    }

                    @Override
                    public void onFailure(AdError adError) {
                        host.calls.add("onFailure");
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("onInitializationSucceeded"), host.calls);
    }
}
