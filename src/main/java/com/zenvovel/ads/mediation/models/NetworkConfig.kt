/*
 * Network settings parsed from JSON by Gson, with an optional id.
 */
package com.zenvovel.ads.mediation.models

import com.google.gson.annotations.SerializedName

internal data class NetworkConfig(
    @SerializedName("id")
    val id: String? = null
)
