/*
 * WebView for HTML ads. It enables JavaScript and installs HtmlWebViewClient, which sends links
 * clicked by the user to handleUrl. It forwards ad events to a listener and skips script injection
 * once the view is destroyed.
 */
package com.zenvovel.ads.html

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvovel.ads.AdEvent
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.uri.UriRouter

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal open class HtmlWebView(context: Context) : WebView(context) {

    /** Receives the ad's events (e.g. [AdEvent.CLOSE]). */
    var listener: ((AdEvent) -> Unit)? = null

    val logger = ZenvovelLog

    /**
     * Set only by destroy and read by injectJavascript; code outside this class cannot change it.
     */
    var isDestroyed = false
        private set

    init {
        settings.javaScriptEnabled = true
        // The client comes from an overridable factory called during init, so a subclass override
        // runs before that subclass's own fields are initialized and must not depend on them.
        webViewClient = createWebViewClient()
    }

    /* PUBLIC */

    open fun createWebViewClient(): WebViewClient = HtmlWebViewClient()

    open fun handleUrl(uri: Uri) {
        UriRouter.handles(context, uri)
    }

    /**
     * Passes no history URL; when a base URL is given, relative links in the HTML resolve against
     * it.
     */
    fun loadHtml(html: String, baseUrl: String?) =
        loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)

    fun injectJavascript(js: String) {
        // Skips evaluateJavascript on a WebView that has been destroyed.
        if (!isDestroyed) evaluateJavascript(js, null)
    }

    fun onAdEvent(event: AdEvent) {
        listener?.invoke(event)
    }

    override fun destroy() {
        // The flag is set before super.destroy, so any later injectJavascript call is ignored.
        isDestroyed = true
        super.destroy()
    }

}
