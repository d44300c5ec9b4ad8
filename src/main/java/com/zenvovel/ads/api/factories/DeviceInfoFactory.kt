package com.zenvovel.ads.api.factories

import android.content.Context
import com.zenvovel.ads.api.submodels.DeviceInfo
import com.zenvovel.ads.device.DeviceProvider

object DeviceInfoFactory {

    fun createDeviceInfo(context: Context): DeviceInfo {
        val provider = DeviceProvider(context)

        return DeviceInfo(
            hardware = provider.getHardware(),
            language = provider.getLanguage(),
            timezone = provider.getTimezone()
        )
    }
}
