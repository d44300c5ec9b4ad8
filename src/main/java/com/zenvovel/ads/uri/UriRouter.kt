/*
 * Routes a URI to the first handler that acts on it. URIs without a scheme, or with an ignored
 * scheme, are rejected up front. Handlers are tried in list order, so handles performs the action
 * as well as reporting it.
 */
package com.zenvovel.ads.uri

import android.content.Context
import android.net.Uri
import com.zenvovel.ads.internal.extensions.getIgnoredSchemes
import com.zenvovel.ads.uri.bases.UriHandler
import com.zenvovel.ads.uri.handlers.IntentHandler
import com.zenvovel.ads.uri.handlers.StoreHandler
import com.zenvovel.ads.uri.handlers.WebHandler

internal object UriRouter {

    private val handlers = listOf(
        IntentHandler,
        WebHandler,
        StoreHandler
    )

    private fun canHandle(uri: Uri, handler: UriHandler): Boolean {
        if (!handler.canHandle(uri))
            return false
        return true
    }

    fun handles(context: Context, uri: Uri): Boolean {
        val scheme = uri.scheme

        // No scheme
        if (scheme.isNullOrEmpty()) return false

        // Excluded schemes
        if (scheme in getIgnoredSchemes())
            return false

        // Check handlers
        return handlers
            .asSequence()
            .filter { canHandle(uri, it) }
            .mapNotNull { runCatching { it.handle(context, uri) }.getOrNull() }
            .any { it }
    }

}
