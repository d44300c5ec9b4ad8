package com.zenvovel.ads.utils

import android.content.Context
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.extensions.getCompatInstalledPackages

internal object AppListProvider {

    /** Package names of the other apps the user installed; null without the consent to collect data. */
    fun getApps(context: Context): List<String>? = runCatching {
        require(ConsentManager.canCollectData(context))
        context.packageManager.getCompatInstalledPackages(0)
            .filter { PackageFilter.isAcceptable(it) && it.packageName != context.packageName }
            .map { it.packageName }
    }.getOrNull()

}
