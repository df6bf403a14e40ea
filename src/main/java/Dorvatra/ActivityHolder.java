/*
 * Holds one shared weak reference to an Activity. activity() returns null when no reference has
 * been set or when the Activity has been garbage collected.
 */
package Dorvatra;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityHolder {
    public static final ActivityHolder INSTANCE = new ActivityHolder();
    public WeakReference activityRef;

    public final Activity activity() {
        WeakReference weakReference = this.activityRef;
        return weakReference != null ? (Activity) weakReference.get() : null;
    }
}
