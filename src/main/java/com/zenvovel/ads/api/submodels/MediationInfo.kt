/*
 * The mediation adapters reported in a request.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class MediationInfo(
    @SerializedName("adapters") val adapters: List<MediationAdapterInfo>
)
