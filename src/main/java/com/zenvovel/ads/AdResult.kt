package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/**
 * The ads that the backend gave for one ad unit.
 */
data class AdResult(
    @SerializedName("ads") val ads: List<AdResponse>? = null
)
