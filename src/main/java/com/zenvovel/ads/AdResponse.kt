/*
 * Ad answer that Gson fills from JSON; every field defaults to null, so a key missing from the
 * JSON leaves that field null.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class AdResponse(
    @SerializedName("formats") val formats: List<AdFormat>? = null,
    @SerializedName("html") val html: String? = null,
    @SerializedName("imageUrl") private val imageUrl: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("type") val type: Type? = null,
    @SerializedName("url") val url: String? = null
) {

    /**
     * Whether the ad takes the whole screen: interstitials do, banners don't.
     */
    enum class Type(val isFullscreen: Boolean) {
        @SerializedName("banner") BANNER(false),
        @SerializedName("interstitial") INTERSTITIAL(true)
    }

    /* PUBLIC */

    fun hasFormat(format: AdFormat) = formats?.contains(format) == true

    /**
     * Read-only access to the private image URL field.
     */
    fun getImageUrl() = imageUrl

}
