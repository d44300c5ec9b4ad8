/*
 * Lists installed packages, but only when consent allows, keeps those PackageFilter accepts, and
 * maps each one to an InstalledApp on the IO dispatcher. Failures are absorbed at each level. A
 * denied consent check gives null, a failed listing gives an empty list, and a package whose
 * details throw is dropped. loadAppInfo does no consent check of its own when called directly.
 */
package com.zenvovel.ads.api.factories

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import com.zenvovel.ads.api.submodels.InstalledApp
import com.zenvovel.ads.api.submodels.UserAppCategory
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.extensions.getCompatInstalledPackages
import com.zenvovel.ads.extensions.compatVersionCode
import com.zenvovel.ads.utils.PackageFilter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object InstalledAppsFactory {

    suspend fun getInstalledApps(context: Context) = runCatching {
        // require throws when consent is denied, and the outer runCatching turns that into a null
        // result rather than an empty list.
        require(ConsentManager.canCollectData(context))

        val packageManager = context.packageManager

        // A failing package listing is treated as an empty one
        val packages = (runCatching { packageManager.getCompatInstalledPackages(0) }
            .getOrNull() ?: emptyList())
            .filter { PackageFilter.isAcceptable(it) }

        // Packages are loaded one after another, and a failing package is skipped without losing
        // the rest.
        packages.mapNotNull {
            runCatching {
                loadAppInfo(context, it)
            }.getOrNull()
        }
    }.getOrNull()

    suspend fun loadAppInfo(context: Context, info: PackageInfo) =
        withContext(Dispatchers.IO) {
            @Suppress("DEPRECATION")
            val category = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ->
                    UserAppCategory.from(info.applicationInfo?.category)
                else -> null
            }

            val usageStats = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager

            // Null when the usage stats service cannot be obtained.
            val isInactive =
                usageStats?.isAppInactive(info.packageName)

            val name = runCatching {
                info.applicationInfo?.loadLabel(context.packageManager)
            }.getOrNull()

            InstalledApp(
                appCategory = category,
                firstInstalled = Date(info.firstInstallTime),
                isInactive = isInactive,
                lastUpdated = Date(info.lastUpdateTime),
                name = name,
                packageHash = info.packageName,
                versionCode = info.compatVersionCode,
                versionName = info.versionName
            )
        }

}
