/*
 * Gson model for the device's hardware name, language code and time zone id.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("hardware") val hardware: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("timezone") val timezone: String?
)
