package com.zenvovel.ads.google.models

import com.google.gson.annotations.SerializedName

data class GoogleParams(
    @SerializedName("customTargeting")
    val customTargeting: Map<String, String?>? = null
) {

    /* PUBLIC */

    /**
     * The custom targeting of the ad request: the key-values that have a value.
     */
    fun toRequestParams(): Map<String, String> =
        customTargeting.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

}
