/*
 * Identifies one mediation adapter: its id, its version and, when known, the ad network's version.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class MediationAdapterInfo(
    @SerializedName("id") val id: String,
    @SerializedName("networkVersion") val networkVersion: String?,
    @SerializedName("version") val version: String
)
