/*
 * Lazily created singleton, exposed as a Marker, that registers an ActivityLifecycleObserver on
 * the Application and hands itself to it; the double-checked locking relies on instance being
 * volatile.
 */
package Alroro;

import android.app.Application;

public final class LifecycleRegistrar implements Marker {
    public static volatile LifecycleRegistrar instance;
    public int initCount = 0;
    public boolean enabled = true;

    public static Marker getInstance() {
        if (instance == null) {
            synchronized (LifecycleRegistrar.class) {
                if (instance == null) {
                    instance = new LifecycleRegistrar();
                }
            }
        }
        return instance;
    }

    public final void registerLifecycleCallbacks(Application application) {
        // A null application is ignored. Each call registers a new observer, so two calls register
        // two.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleObserver(this));
        }
    }
}
