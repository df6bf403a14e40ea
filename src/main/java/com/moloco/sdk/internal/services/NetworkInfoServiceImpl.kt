/*
 * Reports network conditions from the system ConnectivityManager and TelephonyManager, querying
 * them anew on every call and keeping no state. networkInfo classifies the active network as
 * Wi-Fi, cellular with the carrier taken from the injected DeviceInfoService, or none. The country
 * and network codes are both cut from the same operator string, and data saver is read from the
 * background-restriction status.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

internal class NetworkInfoServiceImpl(
    private val context: Context,
    private val deviceInfoService: DeviceInfoService,
) : NetworkInfoService {

    /**
     * Callable only from API 24 on; isDataSaverEnabled checks the SDK level before calling it.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun isBackgroundRestricted(connectivityManager: ConnectivityManager): Boolean {
        return connectivityManager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }

    override fun isDataSaverEnabled(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The SDK check runs first, so older devices return false without reading
        // restrictBackgroundStatus.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isBackgroundRestricted(connectivityManager)
    }

    override fun getMobileCountryCode(): Int? {
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val mcc = telManager.networkOperator
        // For an operator string such as "12345" this returns 123; a null or empty string returns
        // null.
        if (!mcc.isNullOrEmpty()) {
            // The first three digits of the operator code are the country code.
            return mcc.substring(0, 3).toInt()
        }
        return null
    }

    @Deprecated("Use networkInfo()", ReplaceWith("networkInfo()"))
    override fun invoke(): NetworkInfo = networkInfo()

    override fun networkInfo(): NetworkInfo {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network or missing capabilities both map to NoNetwork.
        if (connectivityManager.activeNetwork == null) return NetworkInfo.NoNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork,
        ) ?: return NetworkInfo.NoNetwork
        // Wi-Fi is tested before cellular, so a network with both transports reports WifiNetwork;
        // any other transport falls through to NoNetwork.
        return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            NetworkInfo.WifiNetwork
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            val carrier = deviceInfoService().mobileCarrier
            NetworkInfo.CellularNetwork(carrier)
        } else {
            NetworkInfo.NoNetwork
        }
    }

    override fun getMobileNetworkCode(): Int? {
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val mnc = telManager.networkOperator
        // Reads the same string as getMobileCountryCode, so "12345" gives 45, and null or empty
        // gives null.
        if (!mnc.isNullOrEmpty()) {
            // Everything after the three-digit country code is the network code.
            return mnc.substring(3).toInt()
        }
        return null
    }
}
