/*
 * Chooses the NetworkState implementation by API level: the capabilities-based one from API 23,
 * and the legacy one below that.
 */
package com.zenvovel.ads.network

import android.content.Context
import android.os.Build
import com.zenvovel.ads.network.impl.CapabilitiesNetworkState
import com.zenvovel.ads.network.impl.LegacyNetworkState
import com.zenvovel.ads.network.impl.NetworkState

internal object NetworkStateProvider {

    /**
     * Every call creates a new instance; nothing is cached.
     */
    fun get(context: Context): NetworkState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        CapabilitiesNetworkState(context)
    else LegacyNetworkState(context)

}
