package uiutil

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

/** Status and navigation bar handling for UiHelper. */
@Suppress("DEPRECATION")
object SystemBars {

    private const val FULLSCREEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN or
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    fun enterFullscreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or FULLSCREEN_FLAGS
    }

    fun exitFullscreen(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility and FULLSCREEN_FLAGS.inv()
    }

    /** Null when the activity has no window. */
    fun isFullscreen(activity: Activity): Boolean? = activity.window?.let {
        it.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0
    }

    /** Leaves fullscreen and shows the system bars again. */
    fun restoreActivity(activity: Activity) {
        exitFullscreen(activity)
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /** Lets the activity draw behind translucent bars. */
    fun applyActivityDefaults(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    /** Null when there is no window. */
    fun setStatusBarColor(window: Window?, @ColorInt color: Int): Unit? = window?.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        it.statusBarColor = color
    }

    /** Dark status bar icons on a light bar, light icons otherwise. */
    fun setLightStatusBar(window: Window, isLight: Boolean) {
        val decor = window.decorView
        decor.systemUiVisibility = if (isLight) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** Null when the activity has no window. */
    fun setNavigationBarColor(activity: Activity, @ColorInt color: Int): Unit? =
        activity.window?.let { it.navigationBarColor = color }
}
