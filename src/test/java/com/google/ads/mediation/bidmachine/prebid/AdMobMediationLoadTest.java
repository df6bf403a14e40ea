package com.google.ads.mediation.bidmachine.prebid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.bidmachine.waterfall.d;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import auctionparams.AuctionParams;
import bannerparams.BannerLoadParams;

@RunWith(RobolectricTestRunner.class)
public class AdMobMediationLoadTest {

    final Context context = RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<>();
    final MediationAdCallback adCallback = new MediationAdCallback() {
        @Override public void reportAdClicked() { }
        @Override public void reportAdImpression() { events.add("impression"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdFailedToShow(AdError adError) { }
    };
    final MediationAdLoadCallback<Object, MediationAdCallback> loadCallback =
            new MediationAdLoadCallback<Object, MediationAdCallback>() {
                @Override public MediationAdCallback onSuccess(Object ad) {
                    events.add("loaded");
                    return adCallback;
                }

                @Override public void onFailure(AdError adError) {
                    events.add("failed " + adError.getCode());
                }
            };

    @Test
    public void prebidBannerReachesTheLoadCallback() {
        PrebidBannerAd ad = new PrebidBannerAd(loadCallback);
        ad.loadAd(context, new BannerLoadParams(loadCallback, new AuctionParams(Map.of())));
        assertEquals(List.of("failed " + AdRequest.ERROR_CODE_NO_FILL), events);
        assertNull(ad.getView());

        ad.loadAd(context, new BannerLoadParams(loadCallback, new AuctionParams(Map.of("price", "2.0"))));
        assertEquals(List.of("failed " + AdRequest.ERROR_CODE_NO_FILL, "loaded"), events);
        assertNotNull(ad.getView());
    }

    @Test
    public void waterfallInterstitialLoadsFromServerParametersAndShowsOnce() {
        Bundle serverParameters = new Bundle();
        serverParameters.putString("price", "1.2");
        d ad = new d(loadCallback);
        ad.loadAd(new MediationAdConfiguration(context, serverParameters));
        ad.showAd(context);
        ad.showAd(context);
        assertEquals(List.of("loaded", "opened", "impression", "closed"), events);
    }
}
