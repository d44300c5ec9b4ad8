/*
 * Routes MRAID requests from an HTML ad view to that view's URL handler. It serves a bundled
 * mraid.js in place of any request whose last path segment is mraid.js. Once a page has loaded, it
 * pushes the starting MRAID environment to the view. Views that are not MraidWebView, and requests
 * that match neither case, go to the base client.
 */
package com.zenvovel.ads.html.mraid

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.zenvovel.ads.html.HtmlWebView
import com.zenvovel.ads.html.HtmlWebViewClient
import com.zenvovel.ads.html.models.HtmlWebResourceRequest

internal class MraidWebViewClient : HtmlWebViewClient() {

    override fun shouldOverrideRequest(
        view: HtmlWebView,
        request: HtmlWebResourceRequest
    ): Boolean {
        if (request.isMraid) {
            view.handleUrl(request.url)
            return true
        }

        return super.shouldOverrideRequest(view, request)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        if (view !is MraidWebView) return

        view.notifySupports(
            sms = false,
            telephone = false,
            calendar = false,
            storePicture = false,
            inlineVideo = true
        )
        view.notifyPlacementType()
        view.notifyViewability()
        view.notifyScreenMetrics()
        view.notifyState(MraidState.DEFAULT)
        // Ready is sent last, after the supported features, placement, viewability, screen metrics
        // and DEFAULT state.
        view.notifyReady()
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        if (view !is MraidWebView || !isMraidScriptRequest(request))
            return super.shouldInterceptRequest(view, request)

        view.logger.v("Injecting MRAID JavaScript")

        return WebResourceResponse(
            "text/javascript", "UTF-8",
            MraidScriptLoader.openScript(view.context)
        )
    }

    /**
     * A null request or URL gives a null segment, which never equals mraid.js.
     */
    private fun isMraidScriptRequest(request: WebResourceRequest?) =
        request?.url?.lastPathSegment == "mraid.js"

}
