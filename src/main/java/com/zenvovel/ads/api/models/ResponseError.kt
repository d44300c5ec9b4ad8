/*
 * Gson-mapped error body whose code and description both default to null.
 */
package com.zenvovel.ads.api.models

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null
)
