/*
 * Common view of network status, where each value is null when unknown.
 */
package com.zenvovel.ads.network.impl

import com.zenvovel.ads.network.models.NetworkType

internal interface NetworkState {

    val isConnected: Boolean?
    val isVpn: Boolean?
    val type: NetworkType?

}
