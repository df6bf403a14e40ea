/*
 * Holds the last set Activity weakly; getActivity returns null before any set or after it is
 * collected.
 */
package utils

import android.app.Activity

import java.lang.ref.WeakReference

object ActivityHolder {

    private var activityRef: WeakReference<Activity>? = null

    fun getActivity(): Activity? = activityRef?.get()

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }
}
