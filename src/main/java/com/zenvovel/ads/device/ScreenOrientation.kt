/*
 * Reads the current configuration's orientation as LANDSCAPE or PORTRAIT.
 */
package com.zenvovel.ads.device

import android.content.Context
import android.content.res.Configuration

enum class ScreenOrientation {
    LANDSCAPE,
    PORTRAIT;

    companion object {
        /**
         * Returns null for ORIENTATION_UNDEFINED or any other value.
         */
        fun from(context: Context) = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> LANDSCAPE
            Configuration.ORIENTATION_PORTRAIT -> PORTRAIT
            else -> null
        }
    }
}
