/*
 * Gson model that carries only the SDK version string.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class SdkInfo(
    @SerializedName("version") val version: String
)
