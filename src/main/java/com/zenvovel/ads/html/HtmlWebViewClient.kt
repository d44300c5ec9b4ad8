package com.zenvovel.ads.html

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvovel.ads.html.models.HtmlWebResourceRequest

internal open class HtmlWebViewClient : WebViewClient() {

    /* PUBLIC */

    /** Returns true when the request is handled here (the WebView doesn't load it). */
    open fun shouldOverrideRequest(view: HtmlWebView, request: HtmlWebResourceRequest): Boolean {
        // Navigations the page makes by itself (redirects) load in place; clicks open outside
        if (!request.hasGesture) return false

        view.handleUrl(request.url)
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        view is HtmlWebView && shouldOverrideRequest(view, HtmlWebResourceRequest(request))

    // API 21-23 call only this form
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        view is HtmlWebView && shouldOverrideRequest(
            view, HtmlWebResourceRequest(true, null, true, null, null, Uri.parse(url))
        )

}
