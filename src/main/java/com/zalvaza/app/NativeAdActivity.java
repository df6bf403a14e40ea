package com.zalvaza.app;

import Dorvatra.StringPool;

import ads.CachedAdImpl;
import ads.MaxAdManager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Shows one MAX native ad full screen: MaxAdManager.renderAd keeps the ad under its unit id and
 * starts this screen with that id; the ad is rendered here the way a native ad is rendered into a
 * container.
 */
public class NativeAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        String adUnit = getIntent().getStringExtra(StringPool.buildSevenPieceName());
        CachedAdImpl ad = adUnit == null ? null : MaxAdManager.adUnitMap.remove(adUnit);
        if (ad == null) {
            finish();
            return;
        }
        MaxAdManager.renderAd(ad, this, container, 4);
    }
}
