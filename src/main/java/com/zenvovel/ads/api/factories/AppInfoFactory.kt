/*
 * Builds one AppInfo snapshot describing the host app and its device by gathering package data,
 * the installer, referrer details, an app list and device info from other helpers. Each call reads
 * everything fresh and caches nothing.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import com.zenvovel.ads.SdkConfig
import com.zenvovel.ads.api.submodels.AppInfo
import com.zenvovel.ads.extensions.compatVersionCode
import com.zenvovel.ads.extensions.getCompatInstallerPackageName
import com.zenvovel.ads.extensions.getPackageInfo
import com.zenvovel.ads.referrer.ReferrerProvider
import com.zenvovel.ads.utils.AppListProvider

object AppInfoFactory {

    fun buildAppInfo(context: Context): AppInfo {
        // Flag 0 asks for no extra package details. The result is nullable, so versionCode and
        // versionName become null when it is missing.
        val packageInfo = context.getPackageInfo(0)
        // The installer lookup runs in runCatching so that an exception leaves
        // installerPackageName null instead of aborting the whole build.
        val installer = context.runCatching {
            packageManager.getCompatInstallerPackageName(context.packageName)
        }.getOrNull()

        // os and sdkVersion are fixed literals. appId comes from the SdkConfig instance for this
        // context.
        return AppInfo(
            bundle = context.packageName,
            device = DeviceInfoFactory.createDeviceInfo(context),
            installerPackageName = installer,
            referrerInfo = ReferrerProvider.getReferrerInfo(context),
            externalApps = AppListProvider.getApps(context),
            os = "android",
            sdkVersion = "1.7.1",
            appId = SdkConfig.getInstance(context).appKey,
            versionCode = packageInfo?.compatVersionCode,
            versionName = packageInfo?.versionName,
        )
    }

}
