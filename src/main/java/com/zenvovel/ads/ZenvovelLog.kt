/*
 * Forwards debug, error and verbose messages to android.util.Log under one tag.
 */
package com.zenvovel.ads

import android.util.Log

object ZenvovelLog {

    private const val TAG = "ZenvovelAds"

    fun d(message: String) = Log.d(TAG, message)

    fun e(message: String, throwable: Throwable? = null) = Log.e(TAG, message, throwable)

    fun v(message: String) = Log.v(TAG, message)

}
