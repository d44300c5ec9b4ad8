package com.zenvovel.ads.uri.bases

import android.content.Context
import android.content.Intent
import android.net.Uri

internal interface UriHandler {

    fun canHandle(uri: Uri): Boolean

    /** Opens [uri]; true when an Activity was started (throws when none can be). */
    fun handle(context: Context, uri: Uri): Boolean

    fun startActivity(context: Context, intent: Intent): Boolean {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

}
