/*
 * Gson model of the network state: the connection's NetworkType, a VPN flag and Wi-Fi details,
 * each nullable.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.network.models.NetworkType

data class NetworkInfoModel(
    @SerializedName("connectionType") val connectionType: NetworkType?,
    @SerializedName("vpn") val vpn: Boolean?,
    @SerializedName("wifi") val wifi: WifiModel?
)
