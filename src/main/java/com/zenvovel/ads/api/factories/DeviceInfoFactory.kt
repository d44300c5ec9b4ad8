/*
 * Builds two independent descriptions of the device from a Context. DeviceInfo holds only
 * hardware, language and timezone, read through DeviceProvider. DeviceInfoModel combines Build
 * constants, the default Locale and TimeZone, and helper providers for cellular, display,
 * emulator, orientation and device-type data.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import android.os.Build
import com.zenvovel.ads.api.submodels.DeviceInfo
import com.zenvovel.ads.api.submodels.DeviceInfoModel
import com.zenvovel.ads.device.CellularProvider
import com.zenvovel.ads.device.DeviceProvider
import com.zenvovel.ads.device.DeviceType
import com.zenvovel.ads.device.EmulatorDetector
import com.zenvovel.ads.device.ScreenOrientation
import java.util.Locale
import java.util.TimeZone

object DeviceInfoFactory {

    fun createDeviceInfo(context: Context): DeviceInfo {
        val provider = DeviceProvider(context)

        return DeviceInfo(
            hardware = provider.getHardware(),
            language = provider.getLanguage(),
            timezone = provider.getTimezone()
        )
    }

    /**
     * Locale.getDefault() is read separately for each field. A default of en-US therefore gives
     * country US, language en and languageFull en-US, and os is always the fixed string android.
     */
    internal fun buildDeviceInfo(context: Context) = DeviceInfoModel(
        cellular = CellularProvider.get(context),
        maker = Build.MANUFACTURER,
        countryIso = Locale.getDefault().country,
        deviceName = Build.DEVICE,
        displayInfo = DisplayInfoFactory.buildDisplayInfo(context),
        isEmulator = EmulatorDetector.isEmulator(),
        language = Locale.getDefault().language,
        languageFull = Locale.getDefault().toLanguageTag(),
        model = Build.MODEL,
        orientation = ScreenOrientation.from(context),
        os = "android",
        osVersion = Build.VERSION.RELEASE,
        osVersionInt = Build.VERSION.SDK_INT,
        timeZone = TimeZone.getDefault().id,
        type = DeviceType.from(context)
    )

}
