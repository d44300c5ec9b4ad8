/*
 * Creates a BatteryInfo from a new BatteryProvider, or null when any battery reading fails.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import com.zenvovel.ads.api.submodels.BatteryInfo
import com.zenvovel.ads.battery.BatteryProvider

object BatteryInfoFactory {

    /**
     * runCatching covers both the provider construction and every getter, so a single failing
     * reading discards the whole object.
     */
    fun createBatteryInfo(context: Context): BatteryInfo? = runCatching {
        val provider = BatteryProvider(context)

        BatteryInfo(
            level = provider.getLevel(),
            status = provider.getStatus(),
            health = provider.getHealth(),
            temperature = provider.getTemperature(),
            plugType = provider.getPlugType()
        )
    }.getOrNull()
}
