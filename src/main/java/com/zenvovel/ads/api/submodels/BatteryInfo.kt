/*
 * Battery state as BatteryProvider reports it: level in percent, status code, health code,
 * temperature in Celsius and plug type.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class BatteryInfo(
    @SerializedName("level") val level: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("health") val health: Int?,
    @SerializedName("temperature") val temperature: Float?,
    @SerializedName("plugType") val plugType: Int?
)
