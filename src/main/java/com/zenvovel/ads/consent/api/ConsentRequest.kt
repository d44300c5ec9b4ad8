/*
 * Consent payload serialized by Gson under fixed JSON keys; assetKey, auid and consent are
 * required, while udid may be null.
 */
package com.zenvovel.ads.consent.api

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.consent.models.ConsentData

internal data class ConsentRequest(
    @SerializedName("assetKey")
    val assetKey: String,

    @SerializedName("auid")
    val auid: String,

    @SerializedName("consent")
    val consent: ConsentData,

    @SerializedName("udid")
    val udid: String?
)
