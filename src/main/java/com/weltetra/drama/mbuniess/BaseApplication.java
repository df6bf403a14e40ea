package com.weltetra.drama.mbuniess;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import analytics.LogReporter;
import device.DeviceInfo;
import device.ReferrerInfo;
import drama.JowoSdkManager;
import logging.LogController;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context Unbecomingly() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Firebase is started here from the project settings in resources, unless something
        // (Firebase's own init provider) has started it already.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setProjectId(getString(R.string.project_id))
                    .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                    .build());
        }
        DeviceInfo.init();
        ReferrerInfo.init(this);
        LogReporter.init(this, false, sdk.SdkConfig.get(this), DeviceInfo.getVersionName(this), new LogController());
        // The drama catalogue SDK starts with the app; its calls answer "not initialized" until it succeeds.
        JowoSdkManager.SdkConfig config = new JowoSdkManager.SdkConfig();
        config.appId = getString(R.string.jowo_app_id);
        config.appSecret = getString(R.string.jowo_app_secret);
        JowoSdkManager.init(this, config, null);
        // The ad layer follows the resumed activity from here on, so an ad can be shown in it.
        com.zalvaza.supergravitate.AdManager.init(this);
    }
}
