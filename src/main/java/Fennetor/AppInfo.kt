/*
 * Static, Java-callable front for app facts; label, version and cleartext results come from
 * process-wide caches that clear() resets.
 */
package Fennetor

import android.content.Context
import android.security.NetworkSecurityPolicy

/** Small app-info helpers (cached). */
object AppInfo {
  @JvmStatic
  fun isDebuggable(context: Context): Boolean = context.isDebuggable()

  @JvmStatic
  fun isCleartextTrafficPermitted(): Boolean {
    // The first call queries the platform policy; later calls reuse that answer until clear().
    cleartextCache?.let { return it }
    val v = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted
    cleartextCache = v
    return v
  }

  @JvmStatic
  fun appLabel(context: Context): String = context.cachedLabel()

  @JvmStatic
  fun versionName(context: Context): String? = context.versionName()
}
