package com.google.ads.mediation.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.ads.mediation.bidmachine.common.auction.AuctionRunner;
import com.google.ads.mediation.bidmachine.common.delegate.BaseAdDelegate;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import auctionparams.AuctionParams;
import kotlin.Unit;
import sdkerror.SdkError;

@RunWith(RobolectricTestRunner.class)
public class BaseAdDelegateTest {

    final List<Object> events = new ArrayList<>();
    final MediationAdCallback adCallback = new MediationAdCallback() {
        @Override public void reportAdClicked() { }
        @Override public void reportAdImpression() { }
        @Override public void onAdOpened() { }
        @Override public void onAdClosed() { }
        @Override public void onAdFailedToShow(AdError adError) { }
    };

    final MediationAdLoadCallback<String, MediationAdCallback> loadCallback =
            new MediationAdLoadCallback<String, MediationAdCallback>() {
                @Override public MediationAdCallback onSuccess(String ad) {
                    events.add("loaded " + ad);
                    return adCallback;
                }

                @Override public void onFailure(AdError adError) {
                    events.add(adError.getCode() + " " + adError.getMessage() + " " + adError.getDomain());
                }
            };

    /** Fills when the auction values hold a price, else answers no fill. */
    final AuctionRunner<String> runner = (ad, params, onSuccess, onError) -> {
        if (params.values.containsKey("price")) {
            onSuccess.invoke(ad);
        } else {
            onError.invoke(new SdkError(103, "No fill"));
        }
    };

    final BaseAdDelegate<String> delegate = new BaseAdDelegate<String>("test", loadCallback, runner) {
        @Override public void onLoadComplete() {
            events.add("complete");
        }
    };

    @Test
    public void auctionOutcomesReachTheMediationCallbackAsAdMobErrors() {
        delegate.runAuction("banner", new AuctionParams(Map.of()));
        assertEquals(List.of(AdRequest.ERROR_CODE_NO_FILL + " No fill com.google.ads.mediation.bidmachine", "complete"),
                events);
        assertNull(delegate.getMediationAdCallback());
        events.clear();

        delegate.runAuction("banner", new AuctionParams(Map.of("price", "1.5")));
        assertEquals(List.of("loaded banner"), events);
        assertSame(adCallback, delegate.getMediationAdCallback());
        events.clear();

        delegate.onAdExpired();
        delegate.onAdShowFailed(new SdkError(100, "No connection"), error -> {
            events.add("show " + error.getCode());
            return Unit.INSTANCE;
        });
        assertEquals(List.of(AdRequest.ERROR_CODE_INTERNAL_ERROR + " Ad expired com.google.ads.mediation.bidmachine",
                "complete", "show " + AdRequest.ERROR_CODE_NETWORK_ERROR), events);
    }
}
