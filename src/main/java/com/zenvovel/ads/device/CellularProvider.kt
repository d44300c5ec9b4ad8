package com.zenvovel.ads.device

import android.content.Context
import android.content.pm.PackageManager

internal object CellularProvider {

    /** Whether the device has a cellular radio. */
    fun get(context: Context) = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

}
