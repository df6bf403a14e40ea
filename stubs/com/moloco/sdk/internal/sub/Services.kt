/*
 * Stand-in for the Moloco SDK's device service contracts (com.moloco.sdk.internal.services), which
 * are not served: the interfaces and values that this project's *ServiceImpl classes implement
 * and return.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.pm.PackageInfo

interface AppLifecycleTrackerService

class AppInfo(val name: String, val packageName: String, val version: String?)

fun interface AppInfoService {
    operator fun invoke(): AppInfo
}

fun getPackageInfo(context: Context): PackageInfo =
    context.packageManager.getPackageInfo(context.packageName, 0)

sealed class NetworkInfo {
    object NoNetwork : NetworkInfo()
    object WifiNetwork : NetworkInfo()
    data class CellularNetwork(val carrier: String) : NetworkInfo()
}

interface NetworkInfoService {
    fun isDataSaverEnabled(): Boolean
    fun getMobileCountryCode(): Int?
    fun getMobileNetworkCode(): Int?
    operator fun invoke(): NetworkInfo
    fun networkInfo(): NetworkInfo
}

class DeviceInfo(
    private val manufacturer: String,
    private val model: String,
    private val osVersion: String,
    private val apiLevel: Int,
    val mobileCarrier: String,
) {
    fun manufacturer(): String = manufacturer
    fun model(): String = model
    fun osVersion(): String = osVersion
    fun apiLevel(): Int = apiLevel
}

fun interface DeviceInfoService {
    operator fun invoke(): DeviceInfo

    fun deviceInfo(): DeviceInfo = invoke()
}

interface PowerInfoService {
    fun getBatteryStatus(): Int
    fun getBatteryScale(): Int
    fun isPowerSaveMode2(): Boolean
}

class ScreenInfo(
    val screenWidthPx: Int,
    val screenWidthDp: Float,
    val screenHeightPx: Int,
    val screenHeightDp: Float,
    val density: Float,
    val densityDpi: Int,
    val xdpi: Float,
    val ydpi: Float,
)

enum class ScreenOrientation { PORTRAIT, LANDSCAPE, UNKNOWN }

interface ScreenInfoService {
    operator fun invoke(): ScreenInfo
    fun screenInfo(): ScreenInfo
    fun getScreenOrientation(): ScreenOrientation
}
