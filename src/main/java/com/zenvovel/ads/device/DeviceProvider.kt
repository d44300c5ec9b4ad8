/*
 * Reads the build's hardware name, the app configuration's language and the default time zone id.
 */
package com.zenvovel.ads.device

import android.content.Context
import android.os.Build
import java.util.TimeZone

internal class DeviceProvider(private val context: Context) {

    fun getHardware(): String? = Build.HARDWARE

    /** The language of the app's configuration. */
    fun getLanguage(): String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        /**
         * From API 24 the configuration holds a locale list, and its first entry is the primary
         * locale.
         */
        context.resources.configuration.locales[0]?.language
    else @Suppress("DEPRECATION") context.resources.configuration.locale?.language

    fun getTimezone(): String? = TimeZone.getDefault().id

}
