/*
 * Consent record that is stored and posted: when it was given, its value, the IAB string and where
 * it came from. All fields are nullable.
 */
package com.zenvovel.ads.consent.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ConsentData(
    @SerializedName("date") val date: Date? = null,
    @SerializedName("consent") val consent: String? = null,
    @SerializedName("iabString") val iabString: String? = null,
    @SerializedName("source") val source: ConsentSource? = null
)
