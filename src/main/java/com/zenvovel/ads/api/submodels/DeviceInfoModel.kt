/*
 * Gson model of the device, with each @SerializedName fixing the JSON key. The type field holds a
 * DeviceType, which DeviceType.from classifies as TV, tablet or phone.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.device.DeviceType
import com.zenvovel.ads.device.ScreenOrientation

/**
 * Only isEmulator, os and osVersionInt are non-null, so every instance must supply them; any other
 * field may be null when its reading is missing. This model uses the key timeZone, while
 * DeviceInfo uses timezone.
 */
data class DeviceInfoModel(
    @SerializedName("cellular") val cellular: Boolean?,
    @SerializedName("maker") val maker: String?,
    @SerializedName("countryIso") val countryIso: String?,
    @SerializedName("deviceName") val deviceName: String?,
    @SerializedName("displayInfo") val displayInfo: DisplayInfo?,
    @SerializedName("isEmulator") val isEmulator: Boolean,
    @SerializedName("language") val language: String?,
    @SerializedName("languageFull") val languageFull: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("orientation") val orientation: ScreenOrientation?,
    @SerializedName("os") val os: String,
    @SerializedName("osVersion") val osVersion: String?,
    @SerializedName("osVersionInt") val osVersionInt: Int,
    @SerializedName("timeZone") val timeZone: String?,
    @SerializedName("type") val type: DeviceType?
)
