/*
 * Generic envelope for a JSON reply: an optional error, an optional typed result, and a success
 * flag that defaults to false.
 */
package com.zenvovel.ads.api.models

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("error") val error: ResponseError? = null,
    @SerializedName("result") val result: T? = null,
    @SerializedName("success") val success: Boolean = false
) {
    /**
     * Replaces the generated data-class string only so that it starts with "Response".
     */
    override fun toString() = "Response(error=$error, result=$result, success=$success)"
}
