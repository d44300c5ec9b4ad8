// Stand-in for the Google Mobile Ads SDK (not served here): its start and its request configuration.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    private var configuration = RequestConfiguration.Builder().build()

    /** The stand-in has nothing to start: its ads need no network. */
    fun initialize(context: Context) = Unit

    fun getRequestConfiguration() = configuration

    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        configuration = requestConfiguration
    }

    /** 0.0.0: the stand-in, not a release of the SDK. */
    fun getVersion() = VersionInfo(0, 0, 0)

}
