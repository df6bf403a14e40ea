/*
 * Process-wide caches behind AppInfo; each value is computed on first use and kept until clear()
 * nulls them all.
 */
package Fennetor

import android.content.Context
import android.content.pm.ApplicationInfo

// Internal caching layer for [AppInfo] helpers.

private var labelCache: String? = null
internal var cleartextCache: Boolean? = null
private var versionNameCache: String? = null

/**
 * The cache is not keyed by context, so the first label found serves every later caller.
 */
internal fun Context.cachedLabel(): String =
  labelCache ?: packageManager.getApplicationLabel(applicationInfo).toString().also { labelCache = it }

internal fun Context.isDebuggable(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

@Suppress("DEPRECATION")
internal fun Context.versionName(): String? =
  versionNameCache ?: runCatching {
    // A failed lookup or a null name is not cached, so the lookup runs again on the next call.
    packageManager.getPackageInfo(packageName, 0).versionName
  }.getOrNull()?.also { versionNameCache = it }

/**
 * Reset caches.
 */
internal fun clear() {
  labelCache = null
  cleartextCache = null
  versionNameCache = null
}
