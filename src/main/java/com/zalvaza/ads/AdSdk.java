package com.zalvaza.ads;

import com.weltetra.drama.mbuniess.BaseApplication;

import device.DeviceInfo;

/**
 * The ad layer's entry point; analytics/LogReporter reports its version with each upload. The ad
 * layer ships inside the app, so its version is the app's.
 */
public class AdSdk {

    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public String getVersionName() {
        return DeviceInfo.getVersionName(BaseApplication.getInstance());
    }
}
