/*
 * Reads the app key and the backend URL from the manifest meta-data and caches the result in a
 * volatile singleton. getInstance loads the values on its first call and returns the cached object
 * after that. requireInstance only returns what an earlier getInstance stored, so
 * ZenvovelAds.initialize must run first.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.pm.PackageManager

/**
 * The settings that the app gives in its manifest meta-data:
 * `com.zenvovel.ads.APP_KEY` and `com.zenvovel.ads.BASE_URL` (the backend, ending with '/').
 */
class SdkConfig private constructor(
    val appKey: String?,
    val baseUrl: String?
) {

    fun getVersion() = VERSION

    /* COMPANION */

    companion object {

        private const val VERSION = "1.7.1"

        @Volatile
        private var instance: SdkConfig? = null

        fun getInstance(context: Context) = instance ?: load(context).also { instance = it }

        internal fun requireInstance() =
            requireNotNull(instance) { "ZenvovelAds.initialize has not been called" }

        /**
         * Absent meta-data, or an absent key, gives null fields rather than an error.
         */
        private fun load(context: Context): SdkConfig {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            return SdkConfig(
                metaData?.getString("com.zenvovel.ads.APP_KEY"),
                metaData?.getString("com.zenvovel.ads.BASE_URL")
            )
        }

    }

}
