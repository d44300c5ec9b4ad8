/*
 * Gson model of the config payload; each field is nullable and defaults to null, so callers must
 * handle missing keys.
 */
package com.zenvovel.ads.config.models

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.mediation.models.NetworkConfig

internal data class Config(
    @SerializedName("consent")
    val consent: ConsentData? = null,

    @SerializedName("networks")
    val networks: List<NetworkConfig>? = null,

    @SerializedName("requiresConsent")
    val requiresConsent: Boolean? = null
)
