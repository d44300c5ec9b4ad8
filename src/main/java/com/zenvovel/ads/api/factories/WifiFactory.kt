/*
 * Reads the current Wi-Fi connection into a WifiModel, and yields null whenever any step throws.
 * getWifiNetwork checks consent and then calls getWifiInfo, which reads WifiManager's connection
 * info before Android S and the active network's transport info from S on.
 */
package com.zenvovel.ads.api.factories

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import com.zenvovel.ads.api.submodels.WifiModel
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.consent.extensions.checkCanCollectData
import com.zenvovel.ads.network.NetworkNames

internal object WifiFactory {

    private fun getWifiInfo(context: Context): WifiInfo? = runCatching {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            @Suppress("DEPRECATION")
            wifiManager?.connectionInfo
        } else {
            // requireNotNull turns a missing ConnectivityManager into an exception, which
            // runCatching catches.
            val connectivityManager = requireNotNull(
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            val networkCapabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork)
            // A missing or non-Wi-Fi active network throws here, so getOrNull returns null.
            require(networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
            networkCapabilities?.transportInfo as? WifiInfo
        }
    }.getOrNull()

    fun getWifiNetwork(context: Context): WifiModel? = runCatching {
        ConsentManager.checkCanCollectData(context)

        val wifiInfo = getWifiInfo(context)

        // If there is no connection, or the SSID equals NetworkNames' unknown value, the whole
        // call returns null.
        require(wifiInfo != null && wifiInfo.ssid != NetworkNames.getUnknownSsid())

        WifiModel(
            wifiInfo.bssid,
            wifiInfo.frequency.takeIf { it > 0 },
            wifiInfo.rssi,
            wifiInfo.ssid
        )
    }.getOrNull()

}
