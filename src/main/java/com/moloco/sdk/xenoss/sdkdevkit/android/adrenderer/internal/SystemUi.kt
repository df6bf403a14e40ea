/*
 * Hides an Activity's status and navigation bars, using the WindowInsetsController path on API 30
 * and newer and the deprecated systemUiVisibility flags on older versions.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal fun Activity.hideSystemUi() {
    val windowCompact = window
    val decorView = windowCompact.decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30
        hideSystemBarsApi30(this)
    } else {
        hideSystemUiLegacy(decorView)
    }
}

@Suppress("DEPRECATION")
private fun hideSystemUiLegacy(decorView: View) {
    // Immersive sticky lets a swipe show the bars briefly without clearing these flags.
    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // Hide the nav bar and status bar
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
}

private fun hideSystemBarsApi30(activity: Activity) {
    // Lets content draw behind the system bars, so hiding them leaves no inset gap.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).let { controller ->
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe shows the bars temporarily, and they hide again on their own.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
