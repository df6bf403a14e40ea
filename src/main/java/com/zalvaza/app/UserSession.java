package com.zalvaza.app;

import com.zalvaza.supergravitate.AdManager;

import android.content.Context;

/**
 * The ad SDK's session as manager.ConfigManager reads it: the SDK's context and the name of the
 * asset file that holds the config to fall back on (none unless set).
 */
public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public String configPath;

    public static UserSession instance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AdManager.getInstance().getActiveContext();
    }

    public String getConfigPath() {
        return configPath;
    }
}
