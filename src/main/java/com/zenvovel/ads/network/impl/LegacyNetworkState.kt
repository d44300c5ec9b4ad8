/*
 * Reports connectivity, VPN use and transport kind through the deprecated NetworkInfo of the
 * active network. The ConnectivityManager and NetworkInfo are fetched lazily, once, so all three
 * properties describe one snapshot. When no info is available, every property is null.
 */
package com.zenvovel.ads.network.impl

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.zenvovel.ads.network.models.NetworkType

@SuppressLint("MissingPermission")
@Suppress("DEPRECATION")
internal class LegacyNetworkState(context: Context) : NetworkState {

    private val networkInfo by lazy { fetchActiveNetworkInfo() }
    private val connectivityManager by lazy { loadConnectivityManager(context) }

    override val isConnected: Boolean?
        get() = networkInfo?.isConnected

    override val isVpn: Boolean?
        get() = networkInfo?.let { it.type == ConnectivityManager.TYPE_VPN }

    /**
     * Maps the legacy type constant: every mobile variant becomes CELLULAR, while VPN or any
     * unlisted type gives null.
     */
    override val type: NetworkType?
        get() = when (networkInfo?.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            ConnectivityManager.TYPE_BLUETOOTH -> NetworkType.BLUETOOTH
            ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL -> NetworkType.CELLULAR
            else -> null
        }

    private fun loadConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * runCatching turns an exception from the lookup into null.
     */
    private fun fetchActiveNetworkInfo(): NetworkInfo? = runCatching {
        connectivityManager?.activeNetworkInfo
    }.getOrNull()

}
