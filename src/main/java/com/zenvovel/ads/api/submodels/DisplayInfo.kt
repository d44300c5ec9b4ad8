/*
 * Screen density factor, dots per inch and display size for requests.
 */
package com.zenvovel.ads.api.submodels

import com.google.gson.annotations.SerializedName

data class DisplayInfo(
    @SerializedName("density") val density: Float,
    @SerializedName("dpi") val dpi: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int
)
