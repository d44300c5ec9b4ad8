/*
 * MRAID container states, each exposing its value as a JSON-quoted string computed once on first
 * use.
 */
package com.zenvovel.ads.html.mraid

import org.json.JSONObject

internal enum class MraidState(private val value: String) {

    DEFAULT("default"),
    EXPANDED("expanded"),
    HIDDEN("hidden"),
    LOADING("loading"),
    RESIZED("resized");

    val quotedValue: String by lazy { JSONObject.quote(value) }

}
