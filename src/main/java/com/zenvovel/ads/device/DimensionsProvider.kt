/*
 * Reads the full pixel size of the default display.
 */
package com.zenvovel.ads.device

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display

internal object DimensionsProvider {

    /** The real size of the default display, in pixels. */
    fun getDimensions(context: Context): Dimensions? = runCatching {
        // Any failure, such as a null display or a failed cast, makes the function return null
        // through runCatching.
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        val metrics = DisplayMetrics()
        // getRealMetrics counts the system bars too, not only the app's area; it is deprecated on
        // newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRealMetrics(metrics)
        Dimensions(metrics.widthPixels, metrics.heightPixels)
    }.getOrNull()

}
