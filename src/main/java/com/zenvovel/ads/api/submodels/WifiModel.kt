/*
 * One Wi-Fi network's BSSID, frequency, signal strength and SSID; only rssi and ssid are non-null.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class WifiModel(
    @SerializedName("bssid") val bssid: String?,
    @SerializedName("frequency") val frequency: Int?,
    @SerializedName("rssi") val rssi: Int,
    @SerializedName("ssid") val ssid: String
)
