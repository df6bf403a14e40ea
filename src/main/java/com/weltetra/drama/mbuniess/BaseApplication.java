package com.weltetra.drama.mbuniess;

import android.app.Application;
import android.content.Context;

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
        // The ad layer follows the resumed activity from here on, so an ad can be shown in it.
        com.zalvaza.supergravitate.AdManager.init(this);
    }
}
