/*
 * Matches the market scheme case-insensitively and starts an ACTION_VIEW intent on the URI.
 */
package com.zenvovel.ads.uri.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvovel.ads.internal.extensions.hasScheme
import com.zenvovel.ads.uri.bases.UriHandler

/** `market://` links, opened by the app store. */
internal object StoreHandler : UriHandler {

    override fun canHandle(uri: Uri) = uri hasScheme "market"

    /**
     * With no store app installed, startActivity throws instead of returning false.
     */
    override fun handle(context: Context, uri: Uri) =
        startActivity(context, Intent(Intent.ACTION_VIEW, uri))

}
