/* Stand-in for the Smaato SDK (not served): only what this project's Smaato parts call. */
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/** Holds the activity that the host app reports as current. */
public final class ActivityProvider {
    private static final ActivityProvider INSTANCE = new ActivityProvider();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityProvider get() {
        return INSTANCE;
    }

    public void setCurrentActivity(@Nullable Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return current.get();
    }
}
