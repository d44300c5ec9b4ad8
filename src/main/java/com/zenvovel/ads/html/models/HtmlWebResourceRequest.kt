/*
 * Copies a platform WebResourceRequest into a plain data object and classifies its URL by scheme
 * as an MRAID or zenvovel command.
 */
package com.zenvovel.ads.html.models

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import com.zenvovel.ads.internal.extensions.hasScheme

internal data class HtmlWebResourceRequest(
    val hasGesture: Boolean,
    private val headers: Map<String, String>?,
    private val isForMainFrame: Boolean?,
    private val isRedirect: Boolean?,
    private val method: String?,
    val url: Uri,
) {

    constructor(request: WebResourceRequest) : this(
        request.hasGesture(),
        request.requestHeaders,
        request.isForMainFrame,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) request.isRedirect else null,
        request.method,
        request.url
    )

    /**
     * Recomputed from the URL on each read, not cached.
     */
    val isMraid: Boolean get() = url.hasScheme("mraid")

    val isZenvovel: Boolean get() = url.hasScheme("zenvovel")

}
