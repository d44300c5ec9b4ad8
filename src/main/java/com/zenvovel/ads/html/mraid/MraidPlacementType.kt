/*
 * MRAID placement types, each exposing its value as a JSON-quoted string literal.
 */
package com.zenvovel.ads.html.mraid

import org.json.JSONObject

internal enum class MraidPlacementType(private val value: String) {

    INLINE("inline"),
    INTERSTITIAL("interstitial");

    val quotedValue: String by lazy { JSONObject.quote(value) }

}
