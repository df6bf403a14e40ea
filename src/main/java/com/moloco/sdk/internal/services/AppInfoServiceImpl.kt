/*
 * Builds the app's label, package name and version name on first call and caches them; if any step
 * throws, an all-empty AppInfo is returned uncached, so the next call tries again.
 */
package com.moloco.sdk.internal.services

import android.content.Context

internal class AppInfoServiceImpl(private val context: Context) : AppInfoService {
    private var cached: AppInfo? = null

    @Suppress("TooGenericExceptionCaught")
    override operator fun invoke(): AppInfo {
        return cached ?: try {
            val label = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            val info = getPackageInfo(context)
            AppInfo(label, info.packageName, info.versionName).also { cached = it }
        } catch (e: Throwable) {
            null
        } ?: AppInfo("", "", "")
    }
}
