package com.zenvovel.ads.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Reads the battery from the sticky `ACTION_BATTERY_CHANGED` broadcast.
 */
internal class BatteryProvider(context: Context) {

    private val intent: Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /* PUBLIC */

    /** Charge in percent. */
    fun getLevel(): Int? {
        val level = getExtra(BatteryManager.EXTRA_LEVEL) ?: return null
        val scale = getExtra(BatteryManager.EXTRA_SCALE)?.takeIf { it > 0 } ?: return null
        return level * 100 / scale
    }

    /** One of `BatteryManager.BATTERY_STATUS_*`. */
    fun getStatus() = getExtra(BatteryManager.EXTRA_STATUS)

    /** One of `BatteryManager.BATTERY_HEALTH_*`. */
    fun getHealth() = getExtra(BatteryManager.EXTRA_HEALTH)

    /** Degrees Celsius. */
    fun getTemperature() = getExtra(BatteryManager.EXTRA_TEMPERATURE)?.let { it / 10f }

    /** One of `BatteryManager.BATTERY_PLUGGED_*`, 0 on battery. */
    fun getPlugType() = getExtra(BatteryManager.EXTRA_PLUGGED)

    /* PRIVATE */

    private fun getExtra(name: String) =
        intent?.takeIf { it.hasExtra(name) }?.getIntExtra(name, 0)

}
