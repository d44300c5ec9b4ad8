/*
 * Loads an ad into the web view, preferring inline HTML over a URL; false means neither was
 * non-empty.
 */
package com.zenvovel.ads.html.extensions

import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.html.HtmlWebView

internal fun HtmlWebView.loadAdResponse(adResponse: AdResponse): Boolean {
    val adHtml = adResponse.html.takeIf { !it.isNullOrEmpty() }
    val adUrl = adResponse.url.takeIf { !it.isNullOrEmpty() }

    when {
        // The URL, when present, goes along with the HTML.
        adHtml != null -> loadHtml(adHtml, adUrl)
        adUrl != null -> loadUrl(adUrl)
        else -> return false
    }

    return true
}
