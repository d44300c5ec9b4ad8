package com.zenvovel.ads.network

import android.net.wifi.WifiManager

internal object NetworkNames {

    /** The SSID Android reports when it may not show the real one. */
    fun getUnknownSsid(): String = WifiManager.UNKNOWN_SSID

}
