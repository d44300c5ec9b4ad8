/*
 * Gson model of the host app, its device and the SDK version for backend requests. The nullable
 * fields are the ones that may carry no value.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("bundle") val bundle: String,
    @SerializedName("device") val device: DeviceInfo,
    @SerializedName("installerPackageName") val installerPackageName: String?,
    @SerializedName("referrerInfo") val referrerInfo: String?,
    @SerializedName("externalApps") val externalApps: List<String>?,
    @SerializedName("os") val os: String,
    @SerializedName("sdkVersion") val sdkVersion: String,
    @SerializedName("appId") val appId: String?,
    @SerializedName("versionCode") val versionCode: Long?,
    @SerializedName("versionName") val versionName: String?
)
