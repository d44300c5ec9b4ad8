/*
 * Turns a ScreenOrientation into an activity's requested orientation.
 */
package com.zenvovel.ads.device

import android.app.Activity
import android.content.pm.ActivityInfo

internal object DeviceOrientationHelper {

    /** Forces [orientation] on [activity]; null locks the current one. */
    fun setOrientation(activity: Activity, orientation: ScreenOrientation?) {
        // The sensor variants still let the screen turn between the two landscape sides, or
        // between the two portrait sides.
        activity.requestedOrientation = when (orientation) {
            ScreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            ScreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            null -> ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

}
