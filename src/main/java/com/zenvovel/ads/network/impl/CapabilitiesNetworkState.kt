/*
 * Reports connectivity, VPN use and transport kind from the active network's NetworkCapabilities.
 * The ConnectivityManager, the active network and its capabilities are each looked up lazily,
 * once, on first use. Every property therefore describes that one snapshot rather than live
 * changes, and a lookup that throws or finds nothing yields null.
 */
package com.zenvovel.ads.network.impl

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.zenvovel.ads.network.models.NetworkType

@SuppressLint("MissingPermission")
internal class CapabilitiesNetworkState(context: Context) : NetworkState {

    /**
     * Reading this first triggers activeNetwork, which in turn triggers connectivityManager, so
     * the lazy chain settles the lookup order whatever the declaration order.
     */
    private val capabilities by lazy { fetchCapabilities() }
    private val connectivityManager by lazy { loadConnectivityManager(context) }
    private val activeNetwork by lazy { fetchActiveNetwork() }

    override val isConnected: Boolean
        get() = activeNetwork != null

    override val isVpn: Boolean?
        get() = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

    override val type: NetworkType?
        get() = when {
            capabilities == null -> null
            // Checks run in this order, so a network with both Bluetooth and Wi-Fi transports
            // reports BLUETOOTH. The !! is needed because a delegated property cannot be
            // smart-cast.
            capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ->
                NetworkType.BLUETOOTH
            capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                NetworkType.CELLULAR
            capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                NetworkType.ETHERNET
            capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ->
                NetworkType.WIFI
            else -> null
        }

    private fun loadConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * runCatching turns an exception from the system call into null.
     */
    private fun fetchCapabilities(): NetworkCapabilities? = runCatching {
        if (activeNetwork == null || connectivityManager == null)
            return@runCatching null
        connectivityManager!!.getNetworkCapabilities(activeNetwork)
    }.getOrNull()

    private fun fetchActiveNetwork(): Network? = runCatching {
        connectivityManager?.activeNetwork
    }.getOrNull()

}
