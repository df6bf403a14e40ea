package Alroro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by LifecycleRegistrar: while the registrar is enabled, counts the activities created
 * in its initCount.
 */
public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final LifecycleRegistrar registrar;

    public ActivityLifecycleObserver(LifecycleRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (registrar.enabled) {
            registrar.initCount++;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
