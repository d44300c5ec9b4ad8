package com.zenvovel.ads.device

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

enum class DeviceType {
    PHONE,
    TABLET,
    TV;

    companion object {
        /** TV by the UI mode, tablet from a smallest width of 600 dp (Android's `sw600dp`), else phone. */
        fun from(context: Context): DeviceType {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            return when {
                uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION -> TV
                context.resources.configuration.smallestScreenWidthDp >= 600 -> TABLET
                else -> PHONE
            }
        }
    }
}
