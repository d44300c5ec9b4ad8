package com.zenvovel.ads.api.factories

import android.content.Context
import android.os.Build
import com.zenvovel.ads.api.submodels.DeviceInfo2
import com.zenvovel.ads.device.CellularProvider
import com.zenvovel.ads.device.DeviceType
import com.zenvovel.ads.device.EmulatorDetector
import com.zenvovel.ads.device.ScreenOrientation
import java.util.Locale
import java.util.TimeZone

internal object DeviceInfoFactory2 {

    fun buildDeviceInfo(context: Context) = DeviceInfo2(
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
