package com.weltetra.drama.mbuniess;

import android.app.Application;
import android.content.Context;

import drama.JowoSdkManager;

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
        // The drama catalogue SDK starts with the app; its calls answer "not initialized" until it succeeds.
        JowoSdkManager.SdkConfig config = new JowoSdkManager.SdkConfig();
        config.appId = getString(R.string.jowo_app_id);
        config.appSecret = getString(R.string.jowo_app_secret);
        JowoSdkManager.init(this, config, null);
    }
}
