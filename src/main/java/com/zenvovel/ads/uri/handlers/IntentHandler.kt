/*
 * Turns an intent: URI into an Intent via parseUri and starts it through UriHandler.startActivity,
 * which adds the new-task flag.
 */
package com.zenvovel.ads.uri.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvovel.ads.internal.extensions.hasScheme
import com.zenvovel.ads.uri.bases.UriHandler

/** `intent://` links, opened as browsers open them (browsable, no explicit component). */
internal object IntentHandler : UriHandler {

    override fun canHandle(uri: Uri) = uri hasScheme "intent"

    override fun handle(context: Context, uri: Uri): Boolean {
        val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the component and the selector keeps the link from naming a target
            // Activity, so Android resolves it only by its action, data and categories.
            component = null
            selector = null
        }
        return startActivity(context, intent)
    }

}
