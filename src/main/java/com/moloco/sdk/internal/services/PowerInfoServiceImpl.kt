/*
 * Reads battery status and scale from the sticky ACTION_BATTERY_CHANGED broadcast, and power-save
 * mode from PowerManager, querying the system on every call with nothing cached.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager

internal class PowerInfoServiceImpl(private val context: Context) : PowerInfoService {

    override fun getBatteryStatus(): Int {
        // A null receiver only reads the last sticky battery broadcast.
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = context.registerReceiver(null, ifilter)
        // If there is no sticky intent or it lacks the extra, the result is
        // BATTERY_STATUS_UNKNOWN.
        val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
            ?: BatteryManager.BATTERY_STATUS_UNKNOWN
        return status
    }

    override fun getBatteryScale(): Int {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = context.registerReceiver(null, ifilter)
        // EXTRA_SCALE is the maximum battery level, not the current one, and -1 marks a missing
        // broadcast or extra.
        val level: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        return level
    }

    override fun isPowerSaveMode2(): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    }
}
