package com.zenvovel.ads.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

internal object PackageFilter {

    /** Apps the user installed: not part of the system image. */
    fun isAcceptable(info: PackageInfo): Boolean {
        val flags = info.applicationInfo?.flags ?: return false
        return flags and ApplicationInfo.FLAG_SYSTEM == 0
    }

}
