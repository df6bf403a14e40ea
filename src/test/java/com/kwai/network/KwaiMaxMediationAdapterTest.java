package com.kwai.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.kwai.network.maxadapter.KwaiMaxMediationAdapter;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class KwaiMaxMediationAdapterTest {
    private final Recorder host = new Recorder();
    private Activity activity;
    private MaxAdapter adapter;

    @Before
    public void setUp() throws Exception {
        Field flag = KwaiMaxMediationAdapter.class.getDeclaredField("sInitialized");
        flag.setAccessible(true);
        ((AtomicBoolean) flag.get(null)).set(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MAX creates the adapter by class name with its SDK instance.
        adapter = (MaxAdapter) Class.forName("com.kwai.network.maxadapter.KwaiMaxMediationAdapter")
                .getConstructor(AppLovinSdk.class).newInstance(AppLovinSdk.getInstance(activity));
    }

    private <T> T params(Class<T> type, String appId, String tagId) {
        Bundle custom = new Bundle();
        custom.putString("appId", appId);
        custom.putString("tagId", tagId);
        custom.putString("floorPrice", "1.5");
        return new Recorder().of(type, Collections.singletonMap("getCustomParameters", custom));
    }

    private void initialize(String appId) {
        adapter.initialize(params(MaxAdapterInitializationParameters.class, appId, ""), activity,
                host.of(MaxAdapter.OnCompletionListener.class, Collections.emptyMap()));
    }

    @Test
    public void initializesThenLoadsAndShowsInterstitialAndRewarded() {
        initialize("app-1");
        assertEquals(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, host.argOf("onCompletion"));

        MaxAdapterResponseParameters response = params(MaxAdapterResponseParameters.class, "app-1", "tag-1");
        MaxInterstitialAdapterListener interstitial = host.of(MaxInterstitialAdapterListener.class, Collections.emptyMap());
        ((MaxInterstitialAdapter) adapter).loadInterstitialAd(response, activity, interstitial);
        shadowOf(Looper.getMainLooper()).idle();
        ((MaxInterstitialAdapter) adapter).showInterstitialAd(response, activity, interstitial);

        MaxRewardedAdapterListener rewarded = host.of(MaxRewardedAdapterListener.class, Collections.emptyMap());
        ((MaxRewardedAdapter) adapter).loadRewardedAd(response, activity, rewarded);
        shadowOf(Looper.getMainLooper()).idle();
        ((MaxRewardedAdapter) adapter).showRewardedAd(response, activity, rewarded);

        assertEquals(Arrays.asList("onCompletion", "onInterstitialAdLoaded", "onInterstitialAdDisplayed",
                "onInterstitialAdHidden", "onRewardedAdLoaded", "onRewardedAdDisplayed", "onUserRewarded",
                "onRewardedAdHidden"), host.calls);
    }

    @Test
    public void laterInitializeGetsTheCurrentStatus() {
        initialize("app-1");
        initialize("app-1");
        assertEquals(Arrays.asList("onCompletion", "onCompletion"), host.calls);
        assertEquals(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, host.argOf("onCompletion"));
    }

    @Test
    public void failedInitLeavesLoadsNotInitialized() {
        initialize("");
        assertEquals(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, host.argOf("onCompletion"));
        ((MaxInterstitialAdapter) adapter).loadInterstitialAd(params(MaxAdapterResponseParameters.class, "", "tag-1"),
                activity, host.of(MaxInterstitialAdapterListener.class, Collections.emptyMap()));
        assertEquals(MaxAdapterError.NOT_INITIALIZED, host.argOf("onInterstitialAdLoadFailed"));
    }

    @Test
    public void showReportsMissingFailedAndSpentAds() {
        initialize("app-1");
        MaxAdapterResponseParameters noTag = params(MaxAdapterResponseParameters.class, "app-1", "");
        MaxRewardedAdapterListener rewarded = host.of(MaxRewardedAdapterListener.class, Collections.emptyMap());
        ((MaxRewardedAdapter) adapter).showRewardedAd(noTag, activity, rewarded);
        assertEquals(MaxAdapterError.INTERNAL_ERROR, host.argOf("onRewardedAdDisplayFailed"));

        ((MaxRewardedAdapter) adapter).loadRewardedAd(noTag, activity, rewarded);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(KwaiAdLoaderManager.ERROR_NO_TAG, ((MaxAdapterError) host.argOf("onRewardedAdLoadFailed")).getCode());
        host.calls.clear();
        host.args.clear();
        ((MaxRewardedAdapter) adapter).showRewardedAd(noTag, activity, rewarded);
        assertEquals(KwaiAdLoaderManager.ERROR_NO_TAG, ((MaxAdapterError) host.argOf("onRewardedAdDisplayFailed")).getCode());

        MaxAdapterResponseParameters tagged = params(MaxAdapterResponseParameters.class, "app-1", "tag-1");
        MaxInterstitialAdapterListener interstitial = host.of(MaxInterstitialAdapterListener.class, Collections.emptyMap());
        ((MaxInterstitialAdapter) adapter).loadInterstitialAd(tagged, activity, interstitial);
        shadowOf(Looper.getMainLooper()).idle();
        ((MaxInterstitialAdapter) adapter).showInterstitialAd(tagged, activity, interstitial);
        ((MaxInterstitialAdapter) adapter).showInterstitialAd(tagged, activity, interstitial);
        assertEquals(MaxAdapterError.AD_NOT_READY, host.argOf("onInterstitialAdDisplayFailed"));

        adapter.onDestroy();
        ((MaxInterstitialAdapter) adapter).showInterstitialAd(tagged, activity, interstitial);
        assertTrue(host.calls.get(host.calls.size() - 1).equals("onInterstitialAdDisplayFailed"));
        assertEquals(MaxAdapterError.INTERNAL_ERROR, host.argOf("onInterstitialAdDisplayFailed"));
    }
}
