package com.zenvovel.ads.uri.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvovel.ads.internal.extensions.hasScheme
import com.zenvovel.ads.uri.bases.UriHandler

/** `market://` links, and Play Store web links opened in the Play Store app. */
internal object StoreHandler : UriHandler {

    private const val PLAY_STORE_HOST = "play.google.com"
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    override fun canHandle(uri: Uri) = uri hasScheme "market" || uri.host == PLAY_STORE_HOST

    override fun handle(context: Context, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (uri.host == PLAY_STORE_HOST) intent.setPackage(PLAY_STORE_PACKAGE)
        return startActivity(context, intent)
    }

}
