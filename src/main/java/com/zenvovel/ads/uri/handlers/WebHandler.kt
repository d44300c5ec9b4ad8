package com.zenvovel.ads.uri.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvovel.ads.internal.extensions.hasScheme
import com.zenvovel.ads.uri.bases.UriHandler

/** `http(s)://` links, opened by the browser (or the app that claims them). */
internal object WebHandler : UriHandler {

    override fun canHandle(uri: Uri) = uri hasScheme "http" || uri hasScheme "https"

    override fun handle(context: Context, uri: Uri) =
        startActivity(context, Intent(Intent.ACTION_VIEW, uri))

}
